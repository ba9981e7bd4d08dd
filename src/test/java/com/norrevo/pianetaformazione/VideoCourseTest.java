/*
 * Follows a video course from Home's category list to its videos and back, and checks that a
 * closed category is refused. Opening a category starts a video session at the portal replacement.
 * Its videos' play buttons open their pages in WebViewActivity. Going back hands RESULT_OK to
 * Home, which then ends the session.
 */
package com.norrevo.pianetaformazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.pianetaformazione.ui.home.HomeActivity;
import com.norrevo.pianetaformazione.ui.videos.VideosActivity;
import com.norrevo.pianetaformazione.utility.Constants;

import org.junit.Test;

public class VideoCourseTest extends PortalTest {

    @Test
    public void aCategoryOpensItsVideosAndHomeEndsTheCourse() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        home.findViewById(R.id.video).performClick();
        // The video button shows the categories list, which the portal fills later, so the test
        // waits for its two rows.
        waitFor(() -> listSize(home, R.id.pVideosNav) == 2);
        // The count shown is the number of videos in the category, which get_videos.php sends as
        // VIDEO TOTAL LINKS.
        assertEquals("2", ((TextView) row(home, R.id.pVideosNav, 0).findViewById(R.id.info)).getText().toString());
        row(home, R.id.pVideosNav, 0).findViewById(R.id.title).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // peek leaves the intent queued so next() can still take it. The intent is kept to hand
        // the result back to Home later.
        Intent opened = shadowOf(home).peekNextStartedActivity();
        VideosActivity videos = next(home, VideosActivity.class);
        assertEquals("10", opened.getStringExtra(Constants.VIDEO_CATEGORY_ID));
        assertEquals("Videocorso antincendio", text(videos, R.id.toolbarTitle));
        assertTrue(portal.openSessions().contains("101:video:10"));

        waitFor(() -> listSize(videos, R.id.videosRecyclerView) == 2);
        assertEquals("Il triangolo del fuoco",
                ((TextView) row(videos, R.id.videosRecyclerView, 0).findViewById(R.id.videoTitle)).getText().toString());
        // Thumbnails load from the replacement's /thumbs/ path after the row is shown, so the test
        // waits for the image.
        waitFor(() -> ((ImageView) row(videos, R.id.videosRecyclerView, 0).findViewById(R.id.videoThumb)).getDrawable() != null);

        row(videos, R.id.videosRecyclerView, 0).findViewById(R.id.playCircle).performClick();
        assertPage(videos, "http://training-portal.example/video/triangolo-del-fuoco");
        // Both the play circle and the view button open the video's page.
        row(videos, R.id.videosRecyclerView, 1).findViewById(R.id.viewBtn).performClick();
        assertPage(videos, "http://training-portal.example/video/estintori");

        videos.findViewById(R.id.backBtnHolder).performClick();
        assertTrue(videos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(videos).getResultCode());
        // Robolectric does not deliver the finished activity's result by itself, so it is handed
        // to Home here. Home's reaction ends the session at the portal, which the test waits for.
        shadowOf(home).receiveResult(opened, shadowOf(videos).getResultCode(), shadowOf(videos).getResultIntent());
        waitFor(() -> !portal.openSessions().contains("101:video:10"));
    }

    @Test
    public void aClosedCategoryShowsThePortalsMessage() {
        HomeActivity home = home(MARIO, MARIO_PASSWORD);
        // The test waits for the categories before tapping, so row 1 exists. Its start is refused,
        // the portal's message shows under attenzione, and no session is opened.
        waitFor(() -> listSize(home, R.id.pVideosNav) == 2);
        home.findViewById(R.id.video).performClick();
        row(home, R.id.pVideosNav, 1).performClick();
        assertEquals("Il videocorso non è ancora disponibile", alert(R.string.attenzione));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertFalse(portal.openSessions().contains("101:video:11"));
    }
}
