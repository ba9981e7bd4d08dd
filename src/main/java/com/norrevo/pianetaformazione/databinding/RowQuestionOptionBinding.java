/*
 * Binds the row_question_option layout, giving direct fields for the option text and its indicator
 * image. The root LinearLayout is exposed again as rowOption. bind looks up option and then
 * optionIndicator, and throws naming the first one missing, so a returned binding always holds
 * both views.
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

public final class RowQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView option;

  @NonNull
  public final ImageView optionIndicator;

  /**
   * Same object as rootView and getRoot(); a change made through either reference shows on the one
   * row view.
   */
  @NonNull
  public final LinearLayout rowOption;

  private RowQuestionOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView option,
      @NonNull ImageView optionIndicator, @NonNull LinearLayout rowOption) {
    this.rootView = rootView;
    this.option = option;
    this.optionIndicator = optionIndicator;
    this.rowOption = rowOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached by the inflater; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.option;
      TextView option = rootView.findViewById(R.id.option);
      if (option == null) {
        break missingId;
      }

      id = R.id.optionIndicator;
      ImageView optionIndicator = rootView.findViewById(R.id.optionIndicator);
      if (optionIndicator == null) {
        break missingId;
      }

      // Only two views are searched by id. The root is taken by cast, so rowOption can never be
      // the id named in the error.
      LinearLayout rowOption = (LinearLayout) rootView;

      return new RowQuestionOptionBinding((LinearLayout) rootView, option, optionIndicator,
          rowOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
