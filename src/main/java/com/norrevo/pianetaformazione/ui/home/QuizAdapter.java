/*
 * Lists quizzes in a RecyclerView, one row_home_quiz row per item, showing the quiz title and
 * message; addAll replaces the list wholesale. Only the row container reacts to taps. A tap
 * checks, in order, whether the status is "0", whether the expiry date has passed, and then
 * whether the server grants a session. Only after that last check succeeds is QuizActivity started
 * with the quiz id, title and download flag as extras.
 */
package com.norrevo.pianetaformazione.ui.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.model.home.Quiz;
import com.norrevo.pianetaformazione.ui.quiz.QuizActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> {

  private ArrayList<Quiz> quizArrayList = new ArrayList<>();
  HomeActivity activity;

  public QuizAdapter(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.row_home_quiz, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int i) {
    Quiz quiz = quizArrayList.get(i);
      viewHolder.title.setText(quiz.quizTitle);
      viewHolder.info.setText(quiz.quizMessage);
  }

  @Override
  public int getItemCount() {
    return quizArrayList.size();
  }

  /**
   * Replaces the whole list with a copy of the given quizzes, notifying after clearing and again
   * after refilling.
   */
  void addAll(ArrayList<Quiz> quizzes) {
    quizArrayList.clear();
    notifyDataSetChanged();
    quizArrayList.addAll(quizzes);
    notifyDataSetChanged();
  }

  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = "ViewHolder";
    TextView title;
    TextView info;
    LinearLayout rowHomeNav;

    ViewHolder(@NonNull View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      info = itemView.findViewById(R.id.info);
      rowHomeNav = itemView.findViewById(R.id.rowHomeNav);
      rowHomeNav.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.rowHomeNav:
          // A row being refreshed has no position.
          if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
          }
          Quiz quiz = quizArrayList.get(getBindingAdapterPosition());
          // The expiry is parsed as yyyy/MM/dd with no time, which gives midnight at the start of
          // that day in the default time zone.
          DateFormat simple = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
          try {
            // The date is parsed before the status check, so an unparsable date jumps to the catch
            // block. No notice is shown there, even for a quiz whose status is "0".
            Date expiredDate = simple.parse(quiz.quizExpireDate);
            Date today = new Date();
              Timber.d("onClick: %s", quiz.quizStatus);
            // Status "0" takes priority: that notice is shown no matter what the expiry date is.
            if (quiz.quizStatus.equalsIgnoreCase("0")) {
              activity.showQuizStatusZero();
            } else {
              Timber.d("onClick: %s", today);
              Timber.d("onClick: %s", expiredDate);
              Timber.d("onClick: %s", today.after(expiredDate));
              // Because the expiry is midnight at the start of its day, a quiz is already treated
              // as expired during that day. For example, a tap at 09:00 on the expiry date finds
              // midnight before now and shows the expired notice.
              if (expiredDate.before(today)) {
                activity.showQuizDateExpired();
              } else {
                activity.presenter.startSessionCheck(
                    quiz.quizID,
                    quizId -> {
                      // The row's own context starts QuizActivity, and the three extras are what
                      // that activity receives.
                      Intent intent = new Intent(rowHomeNav.getContext(), QuizActivity.class);
                      intent.putExtra("QUIZ_ID", quiz.quizID);
                      intent.putExtra("QUIZ_TITLE", quiz.quizTitle);
                      intent.putExtra("QUIZ_TO_DOWNLOAD", quiz.toDownload);
                      rowHomeNav.getContext().startActivity(intent);
                    });
              }
            }
          } catch (ParseException e) {
            // A parse failure only prints the stack trace, and the log line below still runs.
            e.printStackTrace();
          }
          Log.d(TAG, "onClick: " + quiz.quizExpireDate);
      }
    }
  }
}
