/*
 * Binds the row_video_item layout, whose root ConstraintLayout is exposed both through getRoot()
 * and as the holder field. The other fields hold a plain View named hr, an info container, a play
 * icon, details and title texts, a viewBtn text and a thumbnail of type RoundishImageView. bind
 * looks these up in the order hr, info, playCircle, videoDetails, videoThumb, videoTitle, viewBtn,
 * and throws on the first one missing, so a returned binding never carries a null field.
 */
package com.norrevo.pianetaformazione.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.ui.views.RoundishImageView;

public final class RowVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout holder;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final ImageView playCircle;

  @NonNull
  public final TextView videoDetails;

  /**
   * Declared as RoundishImageView, so assigning the result of findViewById casts to it. A view of
   * another class under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundishImageView videoThumb;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView viewBtn;

  private RowVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout holder,
      @NonNull View hr, @NonNull ConstraintLayout info, @NonNull ImageView playCircle,
      @NonNull TextView videoDetails, @NonNull RoundishImageView videoThumb,
      @NonNull TextView videoTitle, @NonNull TextView viewBtn) {
    this.rootView = rootView;
    this.holder = holder;
    this.hr = hr;
    this.info = info;
    this.playCircle = playCircle;
    this.videoDetails = videoDetails;
    this.videoThumb = videoThumb;
    this.videoTitle = videoTitle;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but attached only by addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Unlike the other views, holder gets no null check. A root that is not a ConstraintLayout
      // fails here with ClassCastException before any id is recorded.
      ConstraintLayout holder = (ConstraintLayout) rootView;

      id = R.id.hr;
      View hr = rootView.findViewById(R.id.hr);
      if (hr == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.playCircle;
      ImageView playCircle = rootView.findViewById(R.id.playCircle);
      if (playCircle == null) {
        break missingId;
      }

      id = R.id.videoDetails;
      TextView videoDetails = rootView.findViewById(R.id.videoDetails);
      if (videoDetails == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      RoundishImageView videoThumb = rootView.findViewById(R.id.videoThumb);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = rootView.findViewById(R.id.videoTitle);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      TextView viewBtn = rootView.findViewById(R.id.viewBtn);
      if (viewBtn == null) {
        break missingId;
      }

      // The root is passed both as rootView and as holder.
      return new RowVideoItemBinding((ConstraintLayout) rootView, holder, hr, info, playCircle,
          videoDetails, videoThumb, videoTitle, viewBtn);
    }
    // id is definitely assigned here because every break follows an assignment to it. For example,
    // if videoTitle is missing, the message ends with the resource name for R.id.videoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
