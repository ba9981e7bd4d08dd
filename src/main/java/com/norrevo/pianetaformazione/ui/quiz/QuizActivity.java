/*
 * Runs a timed multiple-choice quiz and hands the tally to ResultActivity. Questions are either
 * downloaded through QuizPresenter or read straight from DBHelper when the QUIZ_TO_DOWNLOAD extra
 * is not 1. Downloaded questions arrive in onQuestionsLoaded and are stored, and then up to
 * QUESTIONS_LIMIT are read back. startQuiz builds the per-question state in chosen, shownOrder and
 * pass and starts one countdown for the whole quiz. showQuestion redraws from that state after
 * every tap. The end of a pass either ends the quiz or starts a new pass over the unanswered
 * questions.
 */
package com.norrevo.pianetaformazione.ui.quiz;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.databinding.ActivityQuizBinding;
import com.norrevo.pianetaformazione.databinding.DialogGiveSkippedQuizAgainBinding;
import com.norrevo.pianetaformazione.db.DBHelper;
import com.norrevo.pianetaformazione.model.quiz.PQuestion;
import com.norrevo.pianetaformazione.ui.WebViewActivity;
import com.norrevo.pianetaformazione.ui.result.ResultActivity;
import com.norrevo.pianetaformazione.utility.Constants;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One quiz, one question at a time. RISPOSTA A is the right answer; the four answers are shown in
 * an order shuffled per question. Past the last question the unanswered ones are offered again.
 */
public class QuizActivity extends AppCompatActivity implements View.OnClickListener {

    /** At most this many questions, picked at random from the quiz's stored ones. */
    static final int QUESTIONS_LIMIT = 30;
    /** The time allowed for the whole quiz. */
    static final long QUIZ_SECONDS = 30 * 60;

    private ActivityQuizBinding binding;
    private QuizPresenter presenter;
    private DBHelper dbHelper;
    private String quizId;
    private String quizTitle;

    private ArrayList<PQuestion> questions = new ArrayList<>();
    /** For each question, the answers in the order shown: 0 is RISPOSTA A, 3 is RISPOSTA D. */
    private List<List<Integer>> shownOrder = new ArrayList<>();
    /** For each question, the chosen answer (0 to 3, 0 being right), or -1 while unanswered. */
    private int[] chosen = new int[0];
    /** The questions of this pass through the quiz, and the place in it. */
    private List<Integer> pass = new ArrayList<>();
    /**
     * This indexes into pass, not into questions; showQuestion maps it through pass to the
     * question index.
     */
    private int position;

    /**
     * Taken from elapsedRealtime, which keeps counting through sleep and ignores wall-clock
     * changes, so endQuiz's duration is not thrown off by them.
     */
    private long startedAt;
    /**
     * Stays null until startQuiz runs, which is why onDestroy checks it.
     */
    private CountDownTimer timer;

    /**
     * The three arrays are parallel by screen row, 0 to 3. A row index picks its answer through
     * shownOrder.
     */
    private TextView[] optionTexts;
    private ImageView[] optionIndicators;
    private LinearLayout[] optionRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new QuizPresenter(this);
        dbHelper = new DBHelper(this);

        quizId = getIntent().getStringExtra(Constants.QUIZ_ID);
        quizTitle = getIntent().getStringExtra(Constants.QUIZ_TITLE);

        optionTexts = new TextView[]{binding.option1, binding.option2, binding.option3, binding.option4};
        optionIndicators = new ImageView[]{binding.optionIndicator1, binding.optionIndicator2,
                binding.optionIndicator3, binding.optionIndicator4};
        optionRows = new LinearLayout[]{binding.rowOption1, binding.rowOption2, binding.rowOption3,
                binding.rowOption4};
        // All four rows share this activity as their listener; onClick tells them apart by view
        // id.
        for (View view : optionRows) {
            view.setOnClickListener(this);
        }
        binding.btnNext.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.btnPrevious.setOnClickListener(this);
        binding.backBtnHolder.setOnClickListener(this);
        binding.attachBtn.setOnClickListener(this);

        // A missing extra defaults to 1, so the quiz downloads unless the caller says otherwise.
        if (getIntent().getIntExtra(Constants.QUIZ_TO_DOWNLOAD, 1) == 1) {
            presenter.getQuestions(quizId);
        } else {
            dbHelper.getQuestions(quizId, QUESTIONS_LIMIT, this::startQuiz);
        }
    }

    public ProgressDialog showProgress() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading_questions));
        dialog.show();
        return dialog;
    }

    /**
     * The downloaded questions replace the stored ones, and the quiz takes its questions from the
     * store.
     */
    public void onQuestionsLoaded(ArrayList<PQuestion> pQuestions) {
        // Questions are read only inside the insert's completion callback, so the read happens
        // after the new set has been stored.
        dbHelper.insertQuestions(pQuestions, quizId,
                () -> dbHelper.getQuestions(quizId, QUESTIONS_LIMIT, this::startQuiz));
    }

    private void startQuiz(ArrayList<PQuestion> pQuestions) {
        // An empty set closes the activity before any timer exists, and no result screen is shown.
        if (pQuestions.isEmpty()) {
            finish();
            return;
        }
        questions = pQuestions;
        // Unanswered is marked with -1 rather than 0, because 0 is a real answer: the right one.
        chosen = new int[questions.size()];
        Arrays.fill(chosen, -1);
        for (int i = 0; i < questions.size(); i++) {
            // Each question gets its own shuffled list. For example, [2,0,3,1] puts RISPOSTA C in
            // row 0 and the right answer in row 1.
            List<Integer> order = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
            Collections.shuffle(order);
            shownOrder.add(order);
            // The first pass covers every question in order, from 0 to n-1.
            pass.add(i);
        }
        showQuestion();

        // startedAt is marked just before the countdown starts, so the duration measures the same
        // span as the timer.
        startedAt = SystemClock.elapsedRealtime();
        timer = new CountDownTimer(QUIZ_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is rounded up to whole seconds: 59,001 ms becomes 60 s and
                // shows 01:00, while 1 ms still shows 00:01.
                long seconds = (millisUntilFinished + 999) / 1000;
                binding.remainingSeconds.setText(
                        String.format(Locale.ITALY, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // When time runs out, the quiz ends with whatever has been chosen; untouched
                // questions count as not answered.
                endQuiz();
            }
        }.start();
    }

    private void showQuestion() {
        // The serial number uses the question index, not position. In a second pass over [3, 7],
        // position 1 shows question 8 of n.
        int index = pass.get(position);
        PQuestion question = questions.get(index);
        binding.questionSerial.setText(getString(R.string.question_serial, index + 1, questions.size()));
        binding.question.setText(question.questionText);
        String[] answers = {question.answerA, question.answerB, question.answerC, question.answerD};
        for (int row = 0; row < 4; row++) {
            int answer = shownOrder.get(index).get(row);
            optionTexts[row].setText(answers[answer]);
            // A null or empty answer hides its row, so a question with only A and B filled shows
            // two rows in shuffled places.
            optionRows[row].setVisibility(TextUtils.isEmpty(answers[answer]) ? View.GONE : View.VISIBLE);
            // The indicator compares answer ids, not rows, so the mark stays with the chosen
            // answer whatever the shuffle.
            optionIndicators[row].setImageResource(chosen[index] == answer
                    ? R.drawable.option_chosen : R.drawable.option_not_chosen);
        }
        binding.attachBtn.setVisibility(TextUtils.isEmpty(question.attachmentLink) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtnHolder) {
            onBackPressed();
            return;
        }
        if (pass.isEmpty()) {
            // No questions have come yet.
            return;
        }
        // A tap records the answer shown in that row, not the row number. With order [2,0,3,1],
        // tapping row 1 stores 0, the right answer. A later tap overwrites the choice.
        for (int row = 0; row < 4; row++) {
            if (id == optionRows[row].getId()) {
                int index = pass.get(position);
                chosen[index] = shownOrder.get(index).get(row);
                showQuestion();
                return;
            }
        }
        if (id == R.id.btn_next || id == R.id.nextButton) {
            next();
        } else if (id == R.id.btn_previous) {
            // Previous stops at the start of the current pass, so questions left out of a later
            // pass cannot be reached again.
            if (position > 0) {
                position--;
                showQuestion();
            }
        } else if (id == R.id.attachBtn) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(Constants.TO_LOAD_URL, questions.get(pass.get(position)).attachmentLink);
            startActivity(intent);
        }
    }

    private void next() {
        // Next only advances within the pass; the check for unanswered questions runs once the
        // pass is exhausted.
        if (position + 1 < pass.size()) {
            position++;
            showQuestion();
            return;
        }
        ArrayList<Integer> unanswered = new ArrayList<>();
        // This scans every question, not just the current pass, and collects those still at -1 in
        // question order.
        for (int i = 0; i < chosen.length; i++) {
            if (chosen[i] == -1) {
                unanswered.add(i);
            }
        }
        // If every question has been answered, the quiz ends without asking.
        if (unanswered.isEmpty()) {
            endQuiz();
            return;
        }
        Dialog dialog = new Dialog(this);
        DialogGiveSkippedQuizAgainBinding dialogBinding =
                DialogGiveSkippedQuizAgainBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvRemainingQuizCount.setText(getString(R.string.skipped_count, unanswered.size()));
        dialogBinding.btnPositive.setOnClickListener(v -> {
            dialog.dismiss();
            // The new pass holds only the unanswered indexes, so Next and Previous no longer reach
            // the answered ones.
            pass = unanswered;
            position = 0;
            showQuestion();
        });
        dialogBinding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            endQuiz();
        });
        dialog.show();
    }

    private void endQuiz() {
        // This guards against a second run, for example the timer finishing after the dialog's
        // negative button has already ended the quiz.
        if (isFinishing()) {
            return;
        }
        int correct = 0;
        int wrong = 0;
        // In chosen, 0 is right, 1 to 3 are wrong and -1 is unanswered. For [0, 2, -1, 0] that
        // gives 2 correct, 1 wrong, and 4 - 2 - 1 = 1 not answered.
        for (int answer : chosen) {
            if (answer == 0) {
                correct++;
            } else if (answer > 0) {
                wrong++;
            }
        }
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(Constants.QUIZ_ID, quizId);
        intent.putExtra(Constants.QUIZ_TITLE, quizTitle);
        intent.putExtra(Constants.TOTAL_QUIZ_COUNT, questions.size());
        intent.putExtra(Constants.CORRECT_COUNT, correct);
        intent.putExtra(Constants.WRONG_COUNT, wrong);
        intent.putExtra(Constants.NOT_ANSWERED_COUNT, questions.size() - correct - wrong);
        // Whole seconds since the countdown began, truncated, so 125,900 ms gives 125.
        intent.putExtra(Constants.TOTAL_SECOND_COUNT, (SystemClock.elapsedRealtime() - startedAt) / 1000);
        startActivity(intent);
        finish();
    }

    /**
     * Back leaves the quiz: the portal is told to end the session first.
     */
    @Override
    public void onBackPressed() {
        // The activity stays open here; it closes only through onQuizAbort.
        presenter.abortQuiz(quizId);
    }

    public void onQuizAbort() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // timer is still null if the activity closes before startQuiz ran. Cancelling it prevents
        // a later onFinish from starting ResultActivity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Having a single method lets a method reference such as this::startQuiz stand for this
     * interface.
     */
    public interface QuestionReadCallback {
        void readQuestions(ArrayList<PQuestion> questions);
    }

    public interface QuestionInsertCallback {
        void onInsertionComplete();
    }
}
