/*
 * Drives QuizActivity through quiz 1, whose four questions come from the portal replacement. It
 * answers, skips, goes back, lets the time run out and aborts. It then checks what QuizActivity
 * passes to ResultActivity and the session it leaves at the portal. openQuiz reads the stored
 * questions back through DBHelper, so answer() can find a given answer's row by its text and
 * assertChosen() can check the indicator images. The expected counts fit RISPOSTA A being the
 * right answer in this data: two A's and one B give 2 right and 1 wrong.
 */
package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.pianetaformazione.db.DBHelper;
import com.norrevo.pianetaformazione.model.quiz.PQuestion;
import com.norrevo.pianetaformazione.ui.home.HomeActivity;
import com.norrevo.pianetaformazione.ui.quiz.QuizActivity;
import com.norrevo.pianetaformazione.ui.result.ResultActivity;
import com.norrevo.pianetaformazione.utility.Constants;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuizActivityTest extends PortalTest {

    /**
     * ROWS, TEXTS and INDICATORS run in parallel: index i is the i-th option's tappable row, its
     * text and its chosen/not-chosen image.
     */
    private static final int[] ROWS = {R.id.rowOption1, R.id.rowOption2, R.id.rowOption3, R.id.rowOption4};
    private static final int[] TEXTS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
    private static final int[] INDICATORS = {R.id.optionIndicator1, R.id.optionIndicator2,
            R.id.optionIndicator3, R.id.optionIndicator4};

    /**
     * Set by openQuiz() or startQuiz(). Each test uses only the latest one.
     */
    private QuizActivity quiz;
    /** Each question's text to its four answers, RISPOSTA A first, as the app stored them. */
    private final Map<String, String[]> answers = new HashMap<>();

    /**
     * Answers A, then B, then A, leaves one question unanswered, and declines to go back to it.
     */
    @Test
    public void rightWrongAndSkippedEndOnTheResult() {
        openQuiz();
        answer(0);
        quiz.findViewById(R.id.btn_next).performClick();
        answer(1);
        quiz.findViewById(R.id.nextButton).performClick();
        quiz.findViewById(R.id.btn_next).performClick();
        answer(0);
        // Idling the main looper for 65 seconds runs the countdown from 30:00 down to 28:55, that
        // is 1800 − 65 = 1735 s. The same 65 seconds come out as TOTAL_SECOND_COUNT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("28:55", text(quiz, R.id.remainingSeconds));
        quiz.findViewById(R.id.btn_next).performClick();

        // Moving on with a question still unanswered opens a dialog that counts the skipped ones,
        // here skipped_count formatted with 1.
        Dialog skipped = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.skipped_count, 1),
                ((TextView) skipped.findViewById(R.id.tv_remaining_quiz_count)).getText().toString());
        // The negative button ends the quiz instead of going back. ResultActivity is started and
        // QuizActivity finishes.
        skipped.findViewById(R.id.btn_negative).performClick();

        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra(Constants.QUIZ_ID));
        assertEquals("Sicurezza sul lavoro", result.getStringExtra(Constants.QUIZ_TITLE));
        assertEquals(4, result.getIntExtra(Constants.TOTAL_QUIZ_COUNT, 0));
        assertEquals(2, result.getIntExtra(Constants.CORRECT_COUNT, 0));
        assertEquals(1, result.getIntExtra(Constants.WRONG_COUNT, 0));
        assertEquals(1, result.getIntExtra(Constants.NOT_ANSWERED_COUNT, 0));
        assertEquals(65, result.getLongExtra(Constants.TOTAL_SECOND_COUNT, 0));
        assertTrue(quiz.isFinishing());
    }

    /**
     * Skips the second question, checks that going back shows it and that a choice made later is
     * kept. It then accepts the offer to revisit the skipped question and answers it.
     */
    @Test
    public void skippedQuestionsAreOfferedAgain() {
        openQuiz();
        answer(0);
        quiz.findViewById(R.id.btn_next).performClick();
        String skippedQuestion = text(quiz, R.id.question);
        String skippedSerial = text(quiz, R.id.questionSerial);
        quiz.findViewById(R.id.btn_next).performClick();
        answer(2);
        quiz.findViewById(R.id.btn_previous).performClick();
        assertEquals(skippedQuestion, text(quiz, R.id.question));
        quiz.findViewById(R.id.btn_next).performClick();
        // The choice made on this question before stepping back must still be marked on returning.
        assertChosen(2);
        quiz.findViewById(R.id.btn_next).performClick();
        answer(3);
        quiz.findViewById(R.id.btn_next).performClick();

        // The positive button returns to the skipped question itself, with the same serial it had,
        // not to the first question.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(skippedQuestion, text(quiz, R.id.question));
        assertEquals(skippedSerial, text(quiz, R.id.questionSerial));
        answer(0);
        // With nothing left unanswered, moving on from the last question ends the quiz without the
        // dialog. The result is A twice (right) and C and D (wrong): 2 right, 2 wrong, 0
        // unanswered.
        quiz.findViewById(R.id.btn_next).performClick();

        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(2, result.getIntExtra(Constants.CORRECT_COUNT, -1));
        assertEquals(2, result.getIntExtra(Constants.WRONG_COUNT, -1));
        assertEquals(0, result.getIntExtra(Constants.NOT_ANSWERED_COUNT, -1));
    }

    @Test
    public void timeRunningOutEndsTheQuiz() {
        openQuiz();
        answer(0);
        // 31 minutes is past the 30-minute limit, so the countdown ends the quiz by itself. The
        // elapsed time stops at 1800 seconds, not 1860, and the three untouched questions count as
        // not answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(1, result.getIntExtra(Constants.CORRECT_COUNT, 0));
        assertEquals(3, result.getIntExtra(Constants.NOT_ANSWERED_COUNT, 0));
        assertEquals(30 * 60, result.getLongExtra(Constants.TOTAL_SECOND_COUNT, 0));
    }

    @Test
    public void backAbortsTheSession() {
        openQuiz();
        assertTrue(portal.openSessions().contains("101:quiz:1"));
        // Back aborts the quiz: the session is closed at the portal and no result is shown. The
        // screen finishes only after that, so the test waits for it.
        quiz.findViewById(R.id.backBtnHolder).performClick();
        waitFor(quiz::isFinishing);
        assertFalse(portal.openSessions().contains("101:quiz:1"));
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void questionsThatFailToComeAreReported() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        // A 500 gets a JSON body from the replacement. The expected toast is the HTTP status text,
        // not that body's message.
        portal.fail("get_questions.php", 500);
        quiz = startQuiz(home, 0);
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        // Status 0 makes the replacement close the connection without any answer. The toast count
        // is 2 because both failures of this test toast, and no question is shown.
        portal.fail("get_questions.php", 0);
        quiz = startQuiz(home, 0);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("", text(quiz, R.id.question));
    }

    /** Opens quiz 1 from Home and waits for its questions; it has four. */
    private void openQuiz() {
        // Calls PortalTest's static openQuiz; row 0 of Home is quiz 1. This quiz has no
        // attachment, so its button is hidden.
        quiz = openQuiz(home(MARIO, MARIO_PASSWORD), 0);
        assertEquals(View.GONE, quiz.findViewById(R.id.attachBtn).getVisibility());
        // The map is keyed by question text, so two questions with the same text would collapse
        // into one entry and fail the size check. The size is checked right after the call, so the
        // callback must already have run.
        new DBHelper(quiz).getQuestions("1", 100, questions -> {
            for (PQuestion q : questions) {
                answers.put(q.questionText, new String[]{q.answerA, q.answerB, q.answerC, q.answerD});
            }
        });
        assertEquals(4, answers.size());
    }

    /** Taps the row that shows the given answer of the question on screen: 0 is RISPOSTA A. */
    private void answer(int answer) {
        // The rows are searched for the wanted text rather than taking row i for answer i. The
        // assertion works wherever the app places each answer.
        String wanted = answers.get(text(quiz, R.id.question))[answer];
        for (int row = 0; row < 4; row++) {
            if (text(quiz, TEXTS[row]).equals(wanted)) {
                quiz.findViewById(ROWS[row]).performClick();
                assertChosen(answer);
                return;
            }
        }
        throw new AssertionError("answer not shown: " + wanted);
    }

    private void assertChosen(int answer) {
        String wanted = answers.get(text(quiz, R.id.question))[answer];
        for (int row = 0; row < 4; row++) {
            // getCreatedFromResId gives the resource the indicator image came from. Exactly the
            // row showing the wanted answer must be option_chosen, and every other row
            // option_not_chosen.
            int image = shadowOf(((ImageView) quiz.findViewById(INDICATORS[row])).getDrawable()).getCreatedFromResId();
            assertEquals(text(quiz, TEXTS[row]).equals(wanted) ? R.drawable.option_chosen : R.drawable.option_not_chosen, image);
        }
    }
}
