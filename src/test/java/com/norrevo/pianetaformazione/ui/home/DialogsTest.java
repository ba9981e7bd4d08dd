/*
 * Shows the two Home dialogs on their own and checks the text each layout shows and what each
 * button does: toast, close, and for the download dialog whether the callback runs.
 */
package com.norrevo.pianetaformazione.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.norrevo.pianetaformazione.PortalTest;
import com.norrevo.pianetaformazione.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends PortalTest {

    @Test
    public void dialogsOpenOnTheirLayoutsAndTheirButtonsAct() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);

        Dialog moreDevices = new MoreDeviceLoginDialog(home, R.style.AppTheme);
        moreDevices.show();
        assertEquals(home.getString(R.string.altro_dispositivo), text(moreDevices, R.id.dialogMessage));
        moreDevices.findViewById(R.id.hoCapito).performClick();
        assertEquals("Logout other device", ShadowToast.getTextOfLatestToast());
        assertFalse(moreDevices.isShowing());

        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] downloads = new int[1];
        Dialog course = new CourseDownloadDialog(home, R.style.AppTheme, () -> downloads[0]++);
        course.show();
        assertEquals(home.getString(R.string.scarica_corso), text(course, R.id.dialogTitle));
        course.findViewById(R.id.avvia).performClick();
        assertEquals("To Download action", ShadowToast.getTextOfLatestToast());
        assertFalse(course.isShowing());
        assertEquals(1, downloads[0]);

        // A dialog closed by a button can be shown again. Cancel closes it without calling the
        // download callback, so the count stays at 1.
        course.show();
        assertTrue(course.isShowing());
        course.findViewById(R.id.annulla).performClick();
        assertFalse(course.isShowing());
        assertEquals(1, downloads[0]);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
