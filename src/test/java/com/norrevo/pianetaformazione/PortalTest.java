package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevo.pianetaformazione.net.NetApi;
import com.norrevo.pianetaformazione.ui.WebViewActivity;
import com.norrevo.pianetaformazione.ui.home.HomeActivity;
import com.norrevo.pianetaformazione.ui.login.LoginActivity;
import com.norrevo.pianetaformazione.ui.quiz.QuizActivity;
import com.norrevo.pianetaformazione.utility.Constants;
import com.norrevo.pianetaformazione.utility.MPreferences;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import portal.PortalServer;

/**
 * Base of the tests that run the app against the portal replacement: the replacement starts from
 * its data file and nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {

    protected static final String MARIO = "mario.rossi";
    protected static final String MARIO_PASSWORD = "rossi-2026";
    protected static final String GIULIA = "giulia.bianchi";
    protected static final String GIULIA_PASSWORD = "bianchi-2026";

    protected Application app;
    protected PortalServer portal;

    @Before
    public void startFresh() throws IOException {
        app = RuntimeEnvironment.getApplication();
        portal = PortalServer.start();
        portal.reset();
        // MPreferences keeps the preferences of the first test's context.
        MPreferences.putLoginResponse(app, null);
    }

    /**
     * Lets the portal calls still under way answer now: a late answer would reach the next test's
     * main looper with this test's activities.
     */
    @After
    public void finishPortalCalls() {
        waitFor(() -> NetApi.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where the portal's answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Waits for the alert with this title, as the portal's answer brings it, and gives its message. */
    protected String alert(int title) {
        String wanted = app.getString(title);
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && shadowOf(dialog).getTitle() != null
                    && wanted.equals(shadowOf(dialog).getTitle().toString());
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Starts the activity that `from` asked for last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in from the launcher with the login form, as a student does. */
    protected static LoginActivity submitLogin(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.button).performClick();
        return login;
    }

    /** Logs in and opens Home, once its quiz list has come. */
    protected static HomeActivity home(String username, String password) {
        LoginActivity login = submitLogin(username, password);
        waitFor(login::isFinishing);
        HomeActivity home = next(login, HomeActivity.class);
        waitFor(() -> listSize(home, R.id.quizNav) > 0);
        return home;
    }

    /** Taps a quiz on Home and opens it once the portal grants it, with its first question shown. */
    protected static QuizActivity openQuiz(HomeActivity home, int position) {
        QuizActivity quiz = startQuiz(home, position);
        waitFor(() -> !text(quiz, R.id.question).isEmpty());
        return quiz;
    }

    /** Taps a quiz on Home and starts it once the portal grants it. */
    protected static QuizActivity startQuiz(HomeActivity home, int position) {
        row(home, R.id.quizNav, position).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, QuizActivity.class);
    }

    /** Checks that `from` opened this page in WebViewActivity last. */
    protected static void assertPage(Activity from, String url) {
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra(Constants.TO_LOAD_URL));
    }

    protected static int listSize(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter().getItemCount();
    }

    /** The row at the position of a list, laid out as on screen. */
    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
