/*
 * Wraps the dialog_one_more_device_login layout: a LinearLayout root holding a title, a message
 * and a single action text view. The inflate methods create the tree and hand the root to bind.
 * bind finds each child by ID in order and returns the holder, or throws naming the first missing
 * one.
 */
package com.norrevo.pianetaformazione.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;

public final class DialogOneMoreDeviceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Holds the root itself, assigned from a cast in bind, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView hoCapito;

  /**
   * Private, so instances are created only by bind once all lookups have succeeded.
   */
  private DialogOneMoreDeviceLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogHolder, @NonNull TextView dialogMessage,
      @NonNull LinearLayout dialogParent, @NonNull TextView dialogTitle,
      @NonNull TextView hoCapito) {
    this.rootView = rootView;
    this.dialogHolder = dialogHolder;
    this.dialogMessage = dialogMessage;
    this.dialogParent = dialogParent;
    this.dialogTitle = dialogTitle;
    this.hoCapito = hoCapito;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneMoreDeviceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneMoreDeviceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching separately keeps the layout root, not
    // the parent, as the input to bind.
    View root = inflater.inflate(R.layout.dialog_one_more_device_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout, and NullPointerException if any
   * required child is missing.
   */
  @NonNull
  public static DialogOneMoreDeviceLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor call and falls through to the error
    // path.
    missingId: {
      id = R.id.dialogHolder;
      LinearLayout dialogHolder = rootView.findViewById(id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Reuses the root with no lookup, so id still names dialogMessage and this step cannot
      // trigger the error.
      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Last required lookup; passing it means the holder can be built with all fields non-null.
      id = R.id.hoCapito;
      TextView hoCapito = rootView.findViewById(id);
      if (hoCapito == null) {
        break missingId;
      }

      return new DialogOneMoreDeviceLoginBinding((LinearLayout) rootView, dialogHolder,
          dialogMessage, dialogParent, dialogTitle, hoCapito);
    }
    // getResourceName maps the numeric ID to its full name, of the form package:id/entry, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
