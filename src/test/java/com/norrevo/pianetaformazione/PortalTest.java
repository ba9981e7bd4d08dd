package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norrevo.pianetaformazione.ui.home.HomeActivity;
import com.norrevo.pianetaformazione.ui.login.LoginActivity;
import com.norrevo.pianetaformazione.utility.MPreferences;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** Runs the main looper, where the portal's answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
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

    protected static int listSize(Activity activity, int id) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(id);
        return list.getAdapter().getItemCount();
    }
}
