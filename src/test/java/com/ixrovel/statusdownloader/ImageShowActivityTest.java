/*
 * Robolectric tests for the full-screen picture viewer, opened the way a user would open it, by
 * tapping a grid cell on the main screen. Each test starts from three pictures. Their modification
 * times put a.jpg, b.png and c.jpg in that order in the newest-first grid, so tapping cell 1 opens
 * b.png. The tests cover paging with wrap-around, saving a copy, sharing, deleting after
 * confirmation, and the banner following the activity lifecycle.
 */
package com.ixrovel.statusdownloader;

import static com.ixrovel.statusdownloader.Statuses.add;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.ixrovel.statusdownloader.gallery.PhotoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageShowActivityTest {
    private ActivityController<ImageShowActivity> controller;
    private ImageShowActivity viewer;
    private ViewPager pager;

    /** Three pictures; the viewer opened from the second cell of the grid. */
    @Before
    public void openSecondPicture() throws Exception {
        File folder = Statuses.pictures();
        // Times are in milliseconds, and only their order matters here.
        add(folder, "c.jpg", 1_000_000);
        add(folder, "b.png", 2_000_000);
        add(folder, "a.jpg", 3_000_000);
        // tap starts the main screen and returns the Intent it launched, which carries the
        // position and tab extras the viewer reads.
        Intent intent = Statuses.tap(Statuses.startMain(), R.id.recyclerViewMedia, 1);
        // setup runs create, start and resume, so the views exist and are laid out before any test
        // touches them.
        controller = Robolectric.buildActivity(ImageShowActivity.class, intent).setup();
        viewer = controller.get();
        pager = viewer.findViewById(R.id.myviewpager);
    }

    private File shown() {
        // Maps the pager's current page back to a file through the same savedPaths list the grid
        // filled, so tests need not hard-code which file a page holds.
        return new File(PhotoFragment.savedPaths.get(pager.getCurrentItem()));
    }

    @Test
    public void viewerPagesFromTappedPictureAndWrapsAround() {
        assertEquals("Pictures", ((TextView) viewer.findViewById(R.id.actionbar_title)).getText());
        assertEquals(3, pager.getAdapter().getCount());
        // The pager opens on page 1, the tapped cell.
        assertEquals(1, pager.getCurrentItem());
        viewer.findViewById(R.id.imgbtnnext).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Next from the last page (2 of 3) wraps to 0, and previous from 0 wraps back to 2.
        viewer.findViewById(R.id.imgbtnnext).performClick();
        assertEquals(0, pager.getCurrentItem());
        viewer.findViewById(R.id.imgbtnprev).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void saveCopiesShownPictureOverAnyOldCopyAndScansIt() throws Exception {
        File source = shown();
        // The copy is expected in a Status Saver folder at the root of external storage, under the
        // source's name.
        String copyPath = Environment.getExternalStorageDirectory() + "/Status Saver/" + source.getName();
        viewer.findViewById(R.id.imgbtnplay).performClick();
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(copyPath).toPath()));
        // The expected toast text has two spaces before the path, matching the app's message
        // exactly.
        assertEquals("Your File Saved in  " + copyPath, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copyPath));

        // The old copy is longer than the source, so a save that kept the old length or appended
        // would leave extra bytes and fail the comparison below.
        Files.write(new File(copyPath).toPath(), "a longer old copy of another file".getBytes());
        viewer.findViewById(R.id.imgbtnplay).performClick();
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(copyPath).toPath()));
    }

    @Test
    public void shareSendsShownPicture() {
        // Moving to another page first shows that sharing uses the page now shown, not the tapped
        // one.
        viewer.findViewById(R.id.imgbtnnext).performClick();
        viewer.findViewById(R.id.imgbtnShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The shared stream is a file URI for the current page's file.
        assertEquals(Uri.fromFile(shown()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksFirstNoKeepsYesDeletesAndCloses() {
        File file = shown();
        viewer.findViewById(R.id.imgbtndelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Button clicks and dialog dismissal go through the main looper's queue, so it is idled
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        // No keeps the file and leaves the viewer open.
        assertFalse(viewer.isFinishing());

        viewer.findViewById(R.id.imgbtndelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals("Deleted...", ShadowToast.getTextOfLatestToast());
        // Yes deletes the file, shows a toast and finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void upArrowGoesBackAndBannerFollowsTheViewer() {
        AdView banner = viewer.findViewById(R.id.adView_ad2);
        // The AdView used in tests exposes adListener, paused and destroyed as fields, so the
        // banner's lifecycle can be read directly.
        assertTrue(banner.adListener instanceof BannerAdListener);
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        // The home item is the action bar's up arrow, which is expected to finish the viewer.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
        // Destroy comes only after pause and stop, in lifecycle order, and must also destroy the
        // banner.
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
