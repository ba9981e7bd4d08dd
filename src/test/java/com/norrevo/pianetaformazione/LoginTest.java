/*
 * Checks the launcher's choice between form and home, a successful login, and a refused one. A
 * successful login saves the portal's reply and shows the user's name on home. A refused password
 * keeps the form up and saves nothing. Logins go through PortalTest's helpers.
 */
package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.ui.home.HomeActivity;
import com.norrevo.pianetaformazione.ui.login.LoginActivity;
import com.norrevo.pianetaformazione.utility.MPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends PortalTest {

    @Test
    public void theLauncherShowsTheLoginFormOrGoesHome() {
        // With nothing saved, the launcher stays open and shows the form's button.
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.button).getVisibility());

        LoginResponse saved = new LoginResponse();
        saved.id = "101";
        // A saved response holding only an id is enough to skip the form: the launcher finishes
        // and starts HomeActivity.
        MPreferences.putLoginResponse(app, saved);
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(start.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRightPasswordOpensHome() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        LoginResponse saved = MPreferences.getLoginResponse(app);
        assertEquals("101", saved.id);
        // userType 1 comes from the portal's reply and survives the save.
        assertEquals(1, saved.userType);
        assertEquals("Mario Rossi", text(home, R.id.userNameHome));
        assertEquals("Mario Rossi", text(home, R.id.userNameDrawer));
    }

    @Test
    public void aWrongPasswordShowsThePortalsMessage() {
        LoginActivity login = submitLogin(MARIO, "wrong");
        // A refused login shows the portal's message in the alert titled attenzione, starts no
        // activity, and saves nothing.
        assertEquals("Password errata", alert(R.string.attenzione));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(MPreferences.getLoginResponse(app));
    }
}
