/*
 * Wraps the dialog_course_download layout, a LinearLayout root holding a title, a message and two
 * text views used as actions. The inflate methods create the tree and pass the root to bind, which
 * finds each child in order. bind returns the holder or throws, naming the first ID it could not
 * find.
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

public final class DialogCourseDownloadBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the activity bindings, so getRoot returns a LinearLayout and
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView annulla;

  @NonNull
  public final TextView avvia;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Refers to the root itself, filled by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so instances exist only once bind has found all the children.
   */
  private DialogCourseDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView annulla,
      @NonNull TextView avvia, @NonNull LinearLayout dialogHolder,
      @NonNull TextView dialogMessage, @NonNull LinearLayout dialogParent,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.annulla = annulla;
    this.avvia = avvia;
    this.dialogHolder = dialogHolder;
    this.dialogMessage = dialogMessage;
    this.dialogParent = dialogParent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if requested, added to the parent afterwards, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_course_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; any missing child raises NullPointerException with that
   * child's resource name.
   */
  @NonNull
  public static DialogCourseDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.annulla;
      TextView annulla = rootView.findViewById(id);
      if (annulla == null) {
        break missingId;
      }

      id = R.id.avvia;
      TextView avvia = rootView.findViewById(id);
      if (avvia == null) {
        break missingId;
      }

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

      // Cannot fail for want of a view, because it reuses the root; id keeps the dialogMessage ID
      // from the step before.
      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only after all five ID lookups have returned views.
      return new DialogCourseDownloadBinding((LinearLayout) rootView, annulla, avvia, dialogHolder,
          dialogMessage, dialogParent, dialogTitle);
    }
    // Converts the last attempted ID into its full resource name, of the form package:id/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
