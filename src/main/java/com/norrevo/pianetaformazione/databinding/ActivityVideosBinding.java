/*
 * Gives typed access to the activity_videos layout: a toolbar with its title and back-button
 * holder, plus a RecyclerView. The inflate methods build the view tree and pass its root to bind.
 * bind checks the four children in order and either returns a holder or throws, naming the first
 * ID it could not find.
 */
package com.norrevo.pianetaformazione.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;

public final class ActivityVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backBtnHolder;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView videosRecyclerView;

  private ActivityVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backBtnHolder, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.backBtnHolder = backBtnHolder;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast on success. A missing child raises
   * NullPointerException instead of producing a partly filled holder.
   */
  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block lands on the error lines below, while id still holds the ID that
    // failed.
    missingId: {
      id = R.id.backBtnHolder;
      LinearLayout backBtnHolder = rootView.findViewById(id);
      if (backBtnHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.videosRecyclerView;
      RecyclerView videosRecyclerView = rootView.findViewById(id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ActivityVideosBinding((ConstraintLayout) rootView, backBtnHolder, toolbar,
          toolbarTitle, videosRecyclerView);
    }
    // Builds the message from the full resource name of the missing ID, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
