/*
 * Checks what tapping a quiz row on Home does. A granted quiz starts QuizActivity with its id,
 * title and download flag, and the portal replacement records an open session. A refused quiz
 * shows an alert with the reason and starts nothing. Each test logs in as MARIO through home(),
 * which returns only once the quiz list has rows, so rows can be tapped by position.
 */
package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norrevo.pianetaformazione.model.home.Quiz;
import com.norrevo.pianetaformazione.ui.home.HomeActivity;
import com.norrevo.pianetaformazione.ui.quiz.QuizActivity;
import com.norrevo.pianetaformazione.utility.Constants;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class OpenQuizTest extends PortalTest {

    @Test
    public void anOpenQuizStartsItsSession() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        row(home, R.id.quizNav, 0).performClick();
        // The tap does not start the activity at once: the start waits for the portal's session
        // answer, which arrives on the main looper. So the test waits for a queued intent before
        // reading it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra(Constants.QUIZ_ID));
        assertEquals("Sicurezza sul lavoro", started.getStringExtra(Constants.QUIZ_TITLE));
        assertEquals(1, started.getIntExtra(Constants.QUIZ_TO_DOWNLOAD, 0));
        // The key is the student id, the kind and the quiz id, as session() in the portal
        // replacement builds it.
        assertTrue(portal.openSessions().contains("101:quiz:1"));
    }

    @Test
    public void aClosedOrExpiredQuizShowsWhy() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        row(home, R.id.quizNav, 1).performClick();
        // Rows 1 and 2 are expected to fail on two different checks. The title passed to alert()
        // tells which reason was shown, and the dialog is dismissed so the next alert() finds the
        // new one.
        assertEquals(home.getString(R.string.quiz_status_zero_message), alert(R.string.quiz_status_zero_title));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        row(home, R.id.quizNav, 2).performClick();
        assertEquals(home.getString(R.string.quiz_date_expired_message), alert(R.string.quiz_date_expired_title));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // This quiz is both closed (status "0") and past its date. The closed message is expected,
        // so the status check has to come before the date check.
        Quiz closedAndExpired = new Quiz();
        closedAndExpired.quizStatus = "0";
        closedAndExpired.quizExpireDate = "2020/01/01";
        home.onQuizLoaded(new ArrayList<>(Collections.singletonList(closedAndExpired)));
        row(home, R.id.quizNav, 0).performClick();
        assertEquals(home.getString(R.string.quiz_status_zero_message), alert(R.string.quiz_status_zero_title));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // None of the refused taps may leave a session open at the portal.
        assertTrue(portal.openSessions().isEmpty());
    }

    @Test
    public void aRefusedSessionShowsThePortalsMessage() throws Exception {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        // Unregister removes the device only when it is the one recorded. Registering another id
        // then makes session() refuse this device, and its message comes back as the alert text.
        App.getNetApi().unregisterDevice("101", "unregister", TestApp.DEVICE).execute();
        App.getNetApi().registerDevice("101", "register", "another-device").execute();
        row(home, R.id.quizNav, 0).performClick();
        assertEquals("Questo dispositivo non è registrato per il tuo account", alert(R.string.permission_failed_title));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
