/*
 * Wraps the activity_result layout so callers get typed, non-null references to its views instead
 * of repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated tree straight to bind. bind looks up the
 * required children by ID in a fixed order and builds the holder only when all are found. The
 * first missing view stops the search with an exception that names its ID. The root is kept
 * privately and handed out through getRoot, while the children are exposed as public final fields.
 */
package com.norrevo.pianetaformazione.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backBtnHolder;

  @NonNull
  public final ConstraintLayout freeAccountView;

  @NonNull
  public final ConstraintLayout holder;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout resultHolder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  /**
   * Typed as Button whatever its name says, so the view bind finds under this ID must really be a
   * Button or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button textView18;

  @NonNull
  public final Button textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCaptionNotAnswered;

  @NonNull
  public final TextView tvCaptionWrongAnswers;

  @NonNull
  public final TextView tvNotAnswered;

  @NonNull
  public final TextView tvWrongAnswers;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backBtnHolder, @NonNull ConstraintLayout freeAccountView,
      @NonNull ConstraintLayout holder, @NonNull ConstraintLayout resultHolder,
      @NonNull ScrollView scrollView, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull Button textView18, @NonNull Button textView19,
      @NonNull TextView textView20, @NonNull TextView title, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCaptionNotAnswered, @NonNull TextView tvCaptionWrongAnswers,
      @NonNull TextView tvNotAnswered, @NonNull TextView tvWrongAnswers) {
    this.rootView = rootView;
    this.backBtnHolder = backBtnHolder;
    this.freeAccountView = freeAccountView;
    this.holder = holder;
    this.resultHolder = resultHolder;
    this.scrollView = scrollView;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCaptionNotAnswered = tvCaptionNotAnswered;
    this.tvCaptionWrongAnswers = tvCaptionWrongAnswers;
    this.tvNotAnswered = tvNotAnswered;
    this.tvWrongAnswers = tvWrongAnswers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced in that branch.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always done separately below because inflating with attachment returns the parent, whereas
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if a required child is absent, and with ClassCastException if
   * the root is not a ConstraintLayout or a child's class differs from its field's type.
   */
  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so after a break it identifies exactly the view
    // that was missing.
    int id;
    // Any break skips the return at the end of this labelled block and falls through to the error
    // path, so reaching the return proves that every lookup succeeded.
    missingId: {
      id = R.id.backBtnHolder;
      LinearLayout backBtnHolder = rootView.findViewById(id);
      if (backBtnHolder == null) {
        break missingId;
      }

      id = R.id.freeAccountView;
      ConstraintLayout freeAccountView = rootView.findViewById(id);
      if (freeAccountView == null) {
        break missingId;
      }

      id = R.id.holder;
      ConstraintLayout holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as resultHolder, so this step cannot fail
      // and leaves id unchanged.
      ConstraintLayout resultHolder = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      Button textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      Button textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_caption_not_answered;
      TextView tvCaptionNotAnswered = rootView.findViewById(id);
      if (tvCaptionNotAnswered == null) {
        break missingId;
      }

      id = R.id.tv_caption_wrong_answers;
      TextView tvCaptionWrongAnswers = rootView.findViewById(id);
      if (tvCaptionWrongAnswers == null) {
        break missingId;
      }

      id = R.id.tv_not_answered;
      TextView tvNotAnswered = rootView.findViewById(id);
      if (tvNotAnswered == null) {
        break missingId;
      }

      id = R.id.tv_wrong_answers;
      TextView tvWrongAnswers = rootView.findViewById(id);
      if (tvWrongAnswers == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already stored as resultHolder.
      return new ActivityResultBinding((ConstraintLayout) rootView, backBtnHolder,
          freeAccountView, holder, resultHolder, scrollView, textView12, textView13, textView14,
          textView15, textView16, textView17, textView18, textView19, textView20, title, toolbar,
          tvCaptionNotAnswered, tvCaptionWrongAnswers, tvNotAnswered, tvWrongAnswers);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry. If only the title view were missing, for example, the message would end
    // with a name ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
