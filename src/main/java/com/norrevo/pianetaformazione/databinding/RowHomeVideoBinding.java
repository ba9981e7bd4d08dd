/*
 * Binds the row_home_video layout: an image, info and title texts, an infoHolder LinearLayout, and
 * the root LinearLayout, which is also exposed as rowHomeNav. Instances come only from inflate or
 * bind. bind checks imageView, info, infoHolder and title in that order, stops at the first absent
 * one and throws with its resource name, so every field of a returned binding is non-null.
 */
package com.norrevo.pianetaformazione.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;

public final class RowHomeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoHolder;

  @NonNull
  public final LinearLayout rowHomeNav;

  @NonNull
  public final TextView title;

  private RowHomeVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView info, @NonNull LinearLayout infoHolder, @NonNull LinearLayout rowHomeNav,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.info = info;
    this.infoHolder = infoHolder;
    this.rowHomeNav = rowHomeNav;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container from which to build the root's layout
    // params. Use the three-argument form when the row's container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the row view. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoHolder;
      LinearLayout infoHolder = rootView.findViewById(R.id.infoHolder);
      if (infoHolder == null) {
        break missingId;
      }

      // rowHomeNav aliases the root rather than a child found by id, so it and getRoot() are one
      // view.
      LinearLayout rowHomeNav = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four id lookups succeed.
      return new RowHomeVideoBinding((LinearLayout) rootView, imageView, info, infoHolder,
          rowHomeNav, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
