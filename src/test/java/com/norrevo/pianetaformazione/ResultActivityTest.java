/*
 * Checks ResultActivity: what it shows and logs to the portal after a quiz that ran out of time,
 * how it formats the time, the free-account box shown for GIULIA but not MARIO, and its retake,
 * account and back buttons. Apart from the first test, the screen is built directly by result()
 * with the extras QuizActivity gives. home() is called first only so a student is logged in.
 */
package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norrevo.pianetaformazione.ui.quiz.QuizActivity;
import com.norrevo.pianetaformazione.ui.result.ResultActivity;
import com.norrevo.pianetaformazione.utility.Constants;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ResultActivityTest extends PortalTest {

    @Test
    public void showsAndLogsTheQuizResult() {
        QuizActivity quiz = openQuiz(home(MARIO, MARIO_PASSWORD), 0);
        // Letting the full 30 minutes pass without any answer gives 0 right, 0 wrong, 4 of 4 not
        // answered and 30:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        ResultActivity result = next(quiz, ResultActivity.class);

        assertEquals("Sicurezza sul lavoro", text(result, R.id.title));
        assertEquals("0/4", text(result, R.id.textView16));
        assertEquals("0/4", text(result, R.id.tv_wrong_answers));
        assertEquals("4/4", text(result, R.id.tv_not_answered));
        assertEquals("30:00", text(result, R.id.textView17));
        assertEquals(View.INVISIBLE, result.findViewById(R.id.freeAccountView).getVisibility());
        // The log reaches the portal asynchronously, so the test waits for it. The logged values
        // are the request's query strings, and time_elapsed is 30 × 60 = 1800.
        waitFor(() -> portal.loggedSessions().size() == 1);
        Map<String, String> logged = portal.loggedSessions().get(0);
        assertEquals("101", logged.get("user_id"));
        assertEquals("1", logged.get("quiz_id"));
        assertEquals("0", logged.get("correct_answers"));
        assertEquals("0", logged.get("incorrect_answers"));
        assertEquals("4", logged.get("no_answers"));
        assertEquals("1800", logged.get("time_elapsed"));
    }

    @Test
    public void aFreeStudentSeesTheFreeAccountBoxAndTheTimeInMinutes() {
        home(GIULIA, GIULIA_PASSWORD);
        // 3725 s is 62 min 5 s and shows as 62:05: minutes are not folded into hours. 125 s shows
        // as 02:05, so minutes are padded to two digits.
        ResultActivity result = result(3725);
        assertEquals(View.VISIBLE, result.findViewById(R.id.freeAccountView).getVisibility());
        assertEquals("62:05", text(result, R.id.textView17));
        assertEquals("02:05", text(result(125), R.id.textView17));
    }

    @Test
    public void retakeStartsANewQuizOrClosesWhenRefused() throws Exception {
        home(MARIO, MARIO_PASSWORD);
        // Retake asks the portal for a new session. Once it is granted, QuizActivity is started
        // for quiz 1 with the same extras that Home gives, and this screen finishes.
        ResultActivity result = result(10);
        result.findViewById(R.id.textView18).performClick();
        waitFor(result::isFinishing);
        Intent retake = shadowOf(result).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals("1", retake.getStringExtra(Constants.QUIZ_ID));
        assertEquals("Sicurezza sul lavoro", retake.getStringExtra(Constants.QUIZ_TITLE));
        assertEquals(1, retake.getIntExtra(Constants.QUIZ_TO_DOWNLOAD, 0));

        // With the device unregistered there is no recorded device for student 101, so session()
        // refuses. Its message shows in the alert, and its button closes the screen without
        // starting a quiz.
        App.getNetApi().unregisterDevice("101", "unregister", TestApp.DEVICE).execute();
        ResultActivity refused = result(10);
        refused.findViewById(R.id.textView18).performClick();
        assertEquals("Questo dispositivo non è registrato per il tuo account", alert(R.string.permission_failed_title));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(refused::isFinishing);
        assertEquals(null, shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void accountPageAndBack() {
        home(GIULIA, GIULIA_PASSWORD);
        ResultActivity result = result(10);
        // The account link opens account_info_url in WebViewActivity and finishes the result
        // screen.
        result.findViewById(R.id.textView19).performClick();
        assertPage(result, result.getString(R.string.account_info_url));
        assertTrue(result.isFinishing());

        ResultActivity other = result(10);
        other.findViewById(R.id.backBtnHolder).performClick();
        assertTrue(other.isFinishing());
    }

    /** The result screen as QuizActivity opens it for quiz 1. */
    private ResultActivity result(long seconds) {
        // Only id, title, total, right count and seconds are set; the wrong and not-answered
        // counts are left out.
        Intent intent = new Intent(app, ResultActivity.class)
                .putExtra(Constants.QUIZ_ID, "1")
                .putExtra(Constants.QUIZ_TITLE, "Sicurezza sul lavoro")
                .putExtra(Constants.TOTAL_QUIZ_COUNT, 4)
                .putExtra(Constants.CORRECT_COUNT, 2)
                .putExtra(Constants.TOTAL_SECOND_COUNT, seconds);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }
}
