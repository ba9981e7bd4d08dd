/*
 * Shows a finished quiz's score and elapsed time, read from the launching Intent's extras, and
 * logs that attempt to the server on creation. onCreate reads the quiz id, title, counts and
 * seconds, fills the views, and passes the same numbers to ResultActivityPresenter.logSession. A
 * retry click asks the presenter for a session check. If the check succeeds, OnQuizAccessGranted
 * reopens QuizActivity for the same quiz and closes this screen; a refused check comes back to
 * showPermissionFailed. The presenter also uses showProgress for its own dialogs.
 */
package com.norrevo.pianetaformazione.ui.result;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.databinding.ActivityResultBinding;
import com.norrevo.pianetaformazione.model.home.StartSessionResponse;
import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.ui.WebViewActivity;
import com.norrevo.pianetaformazione.ui.quiz.QuizActivity;
import com.norrevo.pianetaformazione.utility.MPreferences;

import timber.log.Timber;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    private ResultActivityPresenter presenter;
    private LoginResponse loginResponse;
    /**
     * Kept from the Intent so that a retry click can start a session for the same quiz.
     */
    private String quizId;
    /**
     * Kept as a field because the retry path reads the shown title back and passes it on to
     * QuizActivity.
     */
    private TextView titleTV;
    private ActivityResultBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityResultBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent recIntent = getIntent();
        presenter = new ResultActivityPresenter(this);
        loginResponse = MPreferences.getLoginResponse(this);

        TextView correctTV = findViewById(R.id.textView16);
        TextView timeTV = findViewById(R.id.textView17);
        titleTV = findViewById(R.id.title);

        quizId = recIntent.getStringExtra("QUIZ_ID");

        String title = recIntent.getStringExtra("QUIZ_TITLE");
        titleTV.setText(title);

        // Missing extras default to 0, so the ratio texts read "0/0" rather than failing.
        int totalQuizCount = recIntent.getIntExtra("TOTAL_QUIZ_COUNT", 0);
        int correctCount = recIntent.getIntExtra("CORRECT_COUNT", 0);
        //To show No. of incorrect and not answered questions
        int wrongCount = recIntent.getIntExtra("WRONG_COUNT", 0);
        int notAnsweredCount = recIntent.getIntExtra("NOT_ANSWERED_COUNT", 0);

        // Every ratio uses the total question count as its denominator; for example, 7 correct out
        // of 10 shows "7/10".
        String correctCountText = correctCount + "/" + totalQuizCount;

        correctTV.setText(correctCountText);
        //To set the No. of incorrect and not answered questions.
        binding.tvWrongAnswers.setText(wrongCount + "/" + totalQuizCount);
        binding.tvNotAnswered.setText(notAnsweredCount + "/" + totalQuizCount);

        long totalSecondCount = recIntent.getLongExtra("TOTAL_SECOND_COUNT", 0);

        Timber.e("timeCountNumber: " + totalSecondCount);
        // Splits whole seconds into minutes and seconds, zero-padding values below 10: 125 s gives
        // 2 min 5 s and shows "02:05". Minutes are not wrapped into hours, so 3725 s shows
        // "62:05".
        long time_sec = totalSecondCount % 60;
        long time_min = totalSecondCount / 60;
        String correctTimeText = (time_min >= 10 ? time_min : "0" + time_min) + ":" +
                (time_sec >= 10 ? time_sec : "0" + time_sec);
        timeTV.setText(correctTimeText);

        ConstraintLayout freeAccountView = findViewById(R.id.freeAccountView);
        freeAccountView.setVisibility(View.GONE);

        // handling free account stuff
        if(loginResponse.userType == 1){
            // A userType of 1 hides the free-account panel but keeps its space in the layout;
            // every other type shows the panel.
            freeAccountView.setVisibility(View.INVISIBLE);
        } else {
            freeAccountView.setVisibility(View.VISIBLE);
        }

        // logging this session
        presenter.logSession(quizId, correctCount, wrongCount, notAnsweredCount, totalSecondCount);

    }

    /**
     * Shared with ResultActivityPresenter, which calls it for its requests and may replace the
     * message. Whoever calls it owns dismissing the returned dialog.
     */
    public ProgressDialog showProgress() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.updating_quizzes));
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Shows the server's refusal message in a dialog; pressing OK also closes the result screen.
     */
    public void showPermissionFailed(StartSessionResponse startSessionResponse) {


        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_failed_title)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setMessage(startSessionResponse.message).create().show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // backBtnHolder goes back; textView18 retries the quiz after a server session check;
        // textView19 opens the account-info page in WebViewActivity and closes this screen.
        if(id == R.id.backBtnHolder){
            onBackPressed();
        } else if(id == R.id.textView18){
            // QuizActivity starts only if the presenter's check reports success. Otherwise the
            // presenter shows a toast or the permission dialog, and this screen stays open.
            presenter.startSessionCheck(quizId, new OnQuizAccessGranted() {
                @Override
                public void accessGranted(String quizId) {
                    Intent intent = new Intent(ResultActivity.this, QuizActivity.class);
                    intent.putExtra("QUIZ_ID", quizId);
                    intent.putExtra("QUIZ_TITLE", titleTV.getText().toString());
                    intent.putExtra("QUIZ_TO_DOWNLOAD", 1);
                    startActivity(intent);
                    // Finishing here removes the result screen from the back stack, so leaving the
                    // new quiz does not return to the old score.
                    finish();
                }
            });

        } else if(id == R.id.textView19){
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("TO_LOAD_URL", getString(R.string.account_info_url));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Callback that the presenter invokes with the quiz id once the server grants a new session.
     */
    public interface OnQuizAccessGranted{
        void accessGranted(String quizId);
    }
}
