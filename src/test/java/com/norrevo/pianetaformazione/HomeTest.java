/*
 * Drives HomeActivity after a login made through PortalTest's helpers. It checks both what the
 * portal records and what the screen shows. The cases cover device registration, list sizes and
 * account type for a premium and a free student, tabs, the drawer and its links, logout, portal
 * errors, and taps on a row whose list was just refreshed. Results that arrive asynchronously are
 * awaited with waitFor or finishPortalCalls rather than assumed ready.
 */
package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norrevo.pianetaformazione.ui.home.HomeActivity;
import com.norrevo.pianetaformazione.ui.login.LoginActivity;
import com.norrevo.pianetaformazione.utility.MPreferences;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends PortalTest {

    @Test
    public void registersTheDeviceAndLoadsTheLists() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        // Logging in registers this test app's device under the student's id "101".
        assertEquals(TestApp.DEVICE, portal.device("101"));
        // The quiz count is asserted directly, while the video list and the account type are
        // polled with waitFor.
        assertEquals(4, listSize(home, R.id.quizNav));
        waitFor(() -> listSize(home, R.id.pVideosNav) == 2);
        waitFor(() -> text(home, R.id.accountTypeHome).equals("premium"));
        assertEquals("premium", text(home, R.id.accountTypeDrawer));
    }

    @Test
    public void aFreeStudentSeesFree() {
        HomeActivity home = home(GIULIA, GIULIA_PASSWORD);
        assertEquals(3, listSize(home, R.id.quizNav));
        waitFor(() -> text(home, R.id.accountTypeHome).equals("free"));
        assertEquals("free", text(home, R.id.accountTypeDrawer));
    }

    @Test
    public void aSecondDeviceIsRefused() throws Exception {
        // Registering another device under the same id first makes the login's own registration
        // fail.
        App.getNetApi().registerDevice("101", "register", "another-device").execute();
        LoginActivity login = submitLogin(MARIO, MARIO_PASSWORD);
        waitFor(login::isFinishing);
        // This picks up the HomeActivity that the finished login started.
        HomeActivity home = next(login, HomeActivity.class);
        // The refusal appears as a toast, the portal keeps the earlier device, and the quiz list
        // stays empty.
        waitFor(() -> app.getString(R.string.failed_to_register_device).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("another-device", portal.device("101"));
        assertEquals(0, listSize(home, R.id.quizNav));
    }

    @Test
    public void tabsSwapTheLists() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        TextView online = home.findViewById(R.id.online);
        TextView video = home.findViewById(R.id.video);
        // Tab state is read from text colours and from the resource each background was created
        // from.
        int selected = ContextCompat.getColor(home, R.color.colorSelectedTabFont);
        int notSelected = ContextCompat.getColor(home, R.color.colorNotSelectedTabFont);

        // Tapping a tab hides the other tab's list; the second tap checks that the swap also works
        // in reverse.
        video.performClick();
        assertEquals(View.GONE, home.findViewById(R.id.quizNav).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pVideosNav).getVisibility());
        assertEquals(selected, video.getCurrentTextColor());
        assertEquals(notSelected, online.getCurrentTextColor());
        assertEquals(R.drawable.home_active_tab_bg, shadowOf(video.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.home_inactive_tab_bg, shadowOf(online.getBackground()).getCreatedFromResId());

        online.performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.quizNav).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.pVideosNav).getVisibility());
        assertEquals(selected, online.getCurrentTextColor());
        assertEquals(notSelected, video.getCurrentTextColor());
        assertEquals(R.drawable.home_active_tab_bg, shadowOf(online.getBackground()).getCreatedFromResId());
    }

    @Test
    public void drawerOpensSwitchesAndLinks() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);

        // menuIcon and menuIconHolder both open the drawer. option1 then shows videos and option2
        // shows quizzes, each closing the drawer.
        home.findViewById(R.id.menuIcon).performClick();
        // settle lets the drawer animation finish before its open state is read.
        settle(home);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        home.findViewById(R.id.option1).performClick();
        settle(home);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(View.VISIBLE, home.findViewById(R.id.pVideosNav).getVisibility());

        home.findViewById(R.id.menuIconHolder).performClick();
        settle(home);
        home.findViewById(R.id.option2).performClick();
        settle(home);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(View.VISIBLE, home.findViewById(R.id.quizNav).getVisibility());

        // The menu key also opens the drawer. Back then closes it without finishing, and only a
        // later Back with the drawer closed finishes home.
        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        settle(home);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        home.onBackPressed();
        settle(home);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(home.isFinishing());

        // option3 and textView4 open pages whose URLs come from string resources.
        home.findViewById(R.id.option3).performClick();
        assertPage(home, home.getString(R.string.altri_corsi_url));
        home.findViewById(R.id.textView4).performClick();
        assertPage(home, home.getString(R.string.vai_al_sito_url));

        home.findViewById(R.id.textView5).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject and body are URL-encoded in the mail data, with %20 standing for each space.
        assertEquals("mailto:info@training-portal.example?subject=Android%20-%20Richiesta%20di%20supporto%20tecnico"
                + "&body=Inserisci%20qui%20il%20testo%20della%20richiesta", mail.getDataString());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logsOut() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        // textView3 logs out: the portal forgets the device, the saved login is cleared, and the
        // login form is shown again.
        home.findViewById(R.id.textView3).performClick();
        waitFor(home::isFinishing);
        assertNull(portal.device("101"));
        assertNull(MPreferences.getLoginResponse(app));
        LoginActivity login = next(home, LoginActivity.class);
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void portalErrorsKeepTheStudentOnHome() {
        // A 500 on user_status.php during login must not stop home from opening.
        portal.fail("user_status.php", 500);
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        finishPortalCalls();

        // A 500 on manage_device.php during logout leaves the saved login in place and keeps home
        // usable.
        portal.fail("manage_device.php", 500);
        home.findViewById(R.id.textView3).performClick();
        finishPortalCalls();
        assertFalse(home.isFinishing());
        assertEquals("101", MPreferences.getLoginResponse(app).id);
        home.findViewById(R.id.video).performClick();
        waitFor(() -> listSize(home, R.id.pVideosNav) == 2);
    }

    /** A tap that comes after a list's refresh and before its next layout finds no row. */
    @Test
    public void aTapOnARowBeingRefreshedDoesNothing() throws Exception {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        View quizRow = row(home, R.id.quizNav, 0);
        // The list is refreshed with the portal's own reply, so the data stays the same and only
        // the refresh is under test.
        home.onQuizLoaded(App.getNetApi().getQuizzes("101").execute().body());
        quizRow.performClick();

        home.findViewById(R.id.video).performClick();
        waitFor(() -> listSize(home, R.id.pVideosNav) == 2);
        View videoRow = row(home, R.id.pVideosNav, 0);
        home.onPVideoCategoryLoaded(App.getNetApi().getVideoCategories("101").execute().body());
        videoRow.performClick();
        finishPortalCalls();
        // Neither stale tap started an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Lets the drawer's animation run its course: the screen draws a frame every 100 ms. */
    private static void settle(HomeActivity home) {
        // Ten frames of 100 ms each give the drawer one second to settle.
        Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home.getWindow().getDecorView().draw(screen);
        }
    }
}
