/*
 * Wraps the dialog_give_skipped_quiz_again layout: two Material buttons, a title, a text view for
 * a remaining-quiz count and the containers around them. Inflation always goes through bind, which
 * checks each required child in order. bind returns a complete holder or throws, naming the first
 * ID that was absent. The root LinearLayout is exposed through both getRoot and dialogParent.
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
import com.google.android.material.button.MaterialButton;

public final class DialogGiveSkippedQuizAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view under btn_negative must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final LinearLayout dialogHolder;

  /**
   * The same object as rootView, obtained by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvRemainingQuizCount;

  /**
   * Private, so every instance comes from bind with all views checked for null.
   */
  private DialogGiveSkippedQuizAgainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull LinearLayout dialogHolder, @NonNull LinearLayout dialogParent,
      @NonNull TextView dialogTitle, @NonNull TextView tvRemainingQuizCount) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dialogHolder = dialogHolder;
    this.dialogParent = dialogParent;
    this.dialogTitle = dialogTitle;
    this.tvRemainingQuizCount = tvRemainingQuizCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveSkippedQuizAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveSkippedQuizAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; attachment, if any, follows as
    // a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_give_skipped_quiz_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The first absent child causes a NullPointerException whose
   * message carries its resource name.
   */
  @NonNull
  public static DialogGiveSkippedQuizAgainBinding bind(@NonNull View rootView) {
    int id;
    // Any break here skips the return and jumps to the error lines after the block, with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dialogHolder;
      LinearLayout dialogHolder = rootView.findViewById(id);
      if (dialogHolder == null) {
        break missingId;
      }

      // No lookup, so this step cannot break the block, and id keeps the dialogHolder ID.
      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camel case; the lookup goes by the ID,
      // not by the field name.
      id = R.id.tv_remaining_quiz_count;
      TextView tvRemainingQuizCount = rootView.findViewById(id);
      if (tvRemainingQuizCount == null) {
        break missingId;
      }

      return new DialogGiveSkippedQuizAgainBinding((LinearLayout) rootView, btnNegative,
          btnPositive, dialogHolder, dialogParent, dialogTitle, tvRemainingQuizCount);
    }
    // Turns the failing ID into its full resource name, of the form package:id/entry, such as a
    // name ending in :id/tv_remaining_quiz_count when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
