/*
 * Binds the row_home_quiz layout. inflate or bind yields an instance whose fields point at the
 * row's image, its info and title texts, and the root LinearLayout, which is also exposed as
 * rowHomeNav. bind checks imageView, info and title in that order and throws naming the first one
 * missing, so a returned binding always has every view.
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

public final class RowHomeQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout rowHomeNav;

  @NonNull
  public final TextView title;

  private RowHomeQuizBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView info, @NonNull LinearLayout rowHomeNav, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.info = info;
    this.rowHomeNav = rowHomeNav;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built for that
    // parent while keeping root as the row view. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.row_home_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeQuizBinding bind(@NonNull View rootView) {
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

      // rowHomeNav is the root itself, so it needs no lookup and can never be missing. The cast
      // throws ClassCastException if the row's root is not a LinearLayout.
      LinearLayout rowHomeNav = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new RowHomeQuizBinding((LinearLayout) rootView, imageView, info, rowHomeNav, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking title reaches here with id equal to R.id.title, and the
    // message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
