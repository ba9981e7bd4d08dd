/*
 * Binds the activity_quiz layout: a ConstraintLayout root holding twenty-five required child
 * views, one public final field each. They include four numbered option text views, four indicator
 * images and four row layouts, three MaterialButtons, a FloatingActionButton, a ScrollView, text
 * views such as question and remainingSeconds, and the toolbar and timer_container layouts.
 * inflate builds the tree detached, optionally adds it to a parent, and passes it to bind; bind
 * can also wrap a tree inflated elsewhere. bind resolves the ids one by one and builds the object
 * only when all are found; otherwise it throws with the resource name of the first missing id.
 */
package com.norrevo.pianetaformazione.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevo.pianetaformazione.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityQuizBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and reached through getRoot, while the child
   * fields below are public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachBtn;

  /**
   * Typed as MaterialButton, like btnNext and btnPrevious, so the view with this id must be a
   * MaterialButton or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton backBtnHolder;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  /**
   * nextButton is a FloatingActionButton and is distinct from btnNext; bind requires both.
   */
  @NonNull
  public final FloatingActionButton nextButton;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  @NonNull
  public final ImageView optionIndicator1;

  @NonNull
  public final ImageView optionIndicator2;

  @NonNull
  public final ImageView optionIndicator3;

  @NonNull
  public final ImageView optionIndicator4;

  @NonNull
  public final ScrollView optionsScroll;

  @NonNull
  public final TextView possibleAnswers;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionSerial;

  @NonNull
  public final TextView remainingSeconds;

  @NonNull
  public final LinearLayout rowOption1;

  @NonNull
  public final LinearLayout rowOption2;

  @NonNull
  public final LinearLayout rowOption3;

  @NonNull
  public final LinearLayout rowOption4;

  @NonNull
  public final ImageView timer;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Called only from bind once all twenty-five lookups have returned non-null views; the argument
   * order must match the order in which bind passes them.
   */
  private ActivityQuizBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachBtn,
      @NonNull MaterialButton backBtnHolder, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnPrevious, @NonNull FloatingActionButton nextButton,
      @NonNull TextView option1, @NonNull TextView option2, @NonNull TextView option3,
      @NonNull TextView option4, @NonNull ImageView optionIndicator1,
      @NonNull ImageView optionIndicator2, @NonNull ImageView optionIndicator3,
      @NonNull ImageView optionIndicator4, @NonNull ScrollView optionsScroll,
      @NonNull TextView possibleAnswers, @NonNull TextView question,
      @NonNull TextView questionSerial, @NonNull TextView remainingSeconds,
      @NonNull LinearLayout rowOption1, @NonNull LinearLayout rowOption2,
      @NonNull LinearLayout rowOption3, @NonNull LinearLayout rowOption4, @NonNull ImageView timer,
      @NonNull LinearLayout timerContainer, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.attachBtn = attachBtn;
    this.backBtnHolder = backBtnHolder;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.nextButton = nextButton;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionIndicator1 = optionIndicator1;
    this.optionIndicator2 = optionIndicator2;
    this.optionIndicator3 = optionIndicator3;
    this.optionIndicator4 = optionIndicator4;
    this.optionsScroll = optionsScroll;
    this.possibleAnswers = possibleAnswers;
    this.question = question;
    this.questionSerial = questionSerial;
    this.remainingSeconds = remainingSeconds;
    this.rowOption1 = rowOption1;
    this.rowOption2 = rowOption2;
    this.rowOption3 = rowOption3;
    this.rowOption4 = rowOption4;
    this.timer = timer;
    this.timerContainer = timerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: there is no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so this returns the new root rather than parent; when attachToParent
    // is true the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block is the single exit for every failure: each failed lookup breaks out with
    // id still set, and success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.attachBtn;
      ImageView attachBtn = rootView.findViewById(id);
      if (attachBtn == null) {
        break missingId;
      }

      id = R.id.backBtnHolder;
      MaterialButton backBtnHolder = rootView.findViewById(id);
      if (backBtnHolder == null) {
        break missingId;
      }

      // The layout ids btn_next, btn_previous and timer_container use underscores, while their
      // fields are camelCase; renaming an id in the layout means changing the R.id reference here
      // as well.
      id = R.id.btn_next;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      MaterialButton btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.nextButton;
      FloatingActionButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.option1;
      TextView option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      TextView option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      TextView option3 = rootView.findViewById(id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      TextView option4 = rootView.findViewById(id);
      if (option4 == null) {
        break missingId;
      }

      // Indicators are checked only after all four option text views, so with option2 and
      // optionIndicator1 both absent the error names option2.
      id = R.id.optionIndicator1;
      ImageView optionIndicator1 = rootView.findViewById(id);
      if (optionIndicator1 == null) {
        break missingId;
      }

      id = R.id.optionIndicator2;
      ImageView optionIndicator2 = rootView.findViewById(id);
      if (optionIndicator2 == null) {
        break missingId;
      }

      id = R.id.optionIndicator3;
      ImageView optionIndicator3 = rootView.findViewById(id);
      if (optionIndicator3 == null) {
        break missingId;
      }

      id = R.id.optionIndicator4;
      ImageView optionIndicator4 = rootView.findViewById(id);
      if (optionIndicator4 == null) {
        break missingId;
      }

      id = R.id.optionsScroll;
      ScrollView optionsScroll = rootView.findViewById(id);
      if (optionsScroll == null) {
        break missingId;
      }

      id = R.id.possibleAnswers;
      TextView possibleAnswers = rootView.findViewById(id);
      if (possibleAnswers == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionSerial;
      TextView questionSerial = rootView.findViewById(id);
      if (questionSerial == null) {
        break missingId;
      }

      id = R.id.remainingSeconds;
      TextView remainingSeconds = rootView.findViewById(id);
      if (remainingSeconds == null) {
        break missingId;
      }

      id = R.id.rowOption1;
      LinearLayout rowOption1 = rootView.findViewById(id);
      if (rowOption1 == null) {
        break missingId;
      }

      id = R.id.rowOption2;
      LinearLayout rowOption2 = rootView.findViewById(id);
      if (rowOption2 == null) {
        break missingId;
      }

      id = R.id.rowOption3;
      LinearLayout rowOption3 = rootView.findViewById(id);
      if (rowOption3 == null) {
        break missingId;
      }

      id = R.id.rowOption4;
      LinearLayout rowOption4 = rootView.findViewById(id);
      if (rowOption4 == null) {
        break missingId;
      }

      id = R.id.timer;
      ImageView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_container;
      LinearLayout timerContainer = rootView.findViewById(id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      return new ActivityQuizBinding((ConstraintLayout) rootView, attachBtn, backBtnHolder,
          btnNext, btnPrevious, nextButton, option1, option2, option3, option4, optionIndicator1,
          optionIndicator2, optionIndicator3, optionIndicator4, optionsScroll, possibleAnswers,
          question, questionSerial, remainingSeconds, rowOption1, rowOption2, rowOption3,
          rowOption4, timer, timerContainer, toolbar);
    }
    // Reached only through a break; for example, if timer is missing, id equals R.id.timer and
    // getResourceName returns its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
