/*
 * Robolectric tests for the Videos tab and the video player. They check which files the tab lists
 * and in what order, its empty and loading states, and playing, saving and sharing a chosen clip.
 * The video helper registers a width, height, duration and frame with ShadowMediaMetadataRetriever
 * so thumbnail creation finds them. The background loading task is made to run inline, so its
 * result is ready after one looper idle.
 */
package com.ixrovel.statusdownloader;

import static com.ixrovel.statusdownloader.Statuses.add;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ixrovel.statusdownloader.gallery.VideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private File folder;

    @Before
    public void emptyStatusFolder() {
        // Both folders are reset because the main screen loads the Pictures tab as well as the
        // Videos tab.
        Statuses.pictures();
        folder = Statuses.videos();
        // The background task runs in place; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** An .mp4 whose size, length and middle frame the phone's decoder (the host) reports. */
    private File video(String name, long modified) throws Exception {
        File file = add(folder, name, modified);
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The duration is 2000 ms, and frame times are in microseconds, so 1,000,000 is one
        // second, the middle of the clip.
        ShadowMediaMetadataRetriever.addFrame(path, 1_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return file;
    }

    private ActivityController<VideoActivity> play(Intent intent) {
        // setup runs create through resume, and the idle afterwards delivers posted work such as
        // starting playback.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void videosTabShowsMp4ThumbnailsNewestFirst() throws Exception {
        File old = video("old.mp4", 1_000_000);
        File newest = video("new.mp4", 3_000_000);
        File middle = video("mid.mp4", 2_000_000);
        // frameless.mp4 has no metadata or frame, yet it is still expected in the list, ranked by
        // its time.
        File frameless = add(folder, "frameless.mp4", 2_500_000);
        add(folder, "pic.jpg", 4_000_000);
        // The .jpg and .3gp are the newest files but are not .mp4, so they are expected to be left
        // out.
        add(folder, "clip.3gp", 5_000_000);

        MainActivity activity = Statuses.startMain();
        // The first dialog shown is the loading ProgressDialog, already gone because the inline
        // task has finished.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        // Newest first: 3,000,000, then 2,500,000, then 2,000,000, then 1,000,000.
        assertEquals(Arrays.asList(newest.getAbsolutePath(), frameless.getAbsolutePath(), middle.getAbsolutePath(), old.getAbsolutePath()), VideoFragment.videoPaths);
        RecyclerView grid = activity.findViewById(R.id.gridview);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        int halfScreen = activity.getResources().getDisplayMetrics().widthPixels / 2;
        // Index 1 is the second tab's fragment.
        VideoFragment videos = (VideoFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // Thumbnails are expected to be one of two columns wide, half the screen width; on a
        // 320-pixel-wide screen that is 160 pixels.
        assertEquals(halfScreen, videos.thumbnails.get(0).getWidth());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNodata).getVisibility());
    }

    @Test
    public void noMp4ShowsNoDataText() throws Exception {
        add(folder, "pic.jpg", 1_000_000);
        add(folder, "clip.3gp", 2_000_000);
        MainActivity activity = Statuses.startMain();
        // Only .mp4 counts, so a .jpg and a .3gp still bring up the no-data text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNodata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridview).getVisibility());
    }

    @Test
    public void leavingWhileVideosLoadClosesProgress() {
        List<Runnable> loads = new ArrayList<>();
        // Here the task is queued instead of run, so the screen can be torn down while loading is
        // still pending.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress.isShowing());
        controller.pause().stop().destroy();
        // Running the task after destroy checks that its late result still leaves the progress
        // dialog closed.
        loads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void tappingThumbnailPlaysThatVideoWithBanner() throws Exception {
        video("a.mp4", 1_000_000);
        File tapped = video("b.mp4", 2_000_000);
        video("c.mp4", 3_000_000);
        // Newest first, the three videos are c, b, a, so cell 1 is b.mp4.
        Intent intent = Statuses.tap(Statuses.startMain(), R.id.gridview, 1);
        // A tap from this grid sends the tab extra Videos instead of Pictures.
        assertEquals("Videos", intent.getStringExtra("ctab"));

        ActivityController<VideoActivity> controller = play(intent);
        VideoActivity player = controller.get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.myviewpager));
        assertEquals(tapped.getAbsolutePath(), video.getVideoURIString());
        // START means the player has called start on the view.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        ViewGroup bannerContainer = player.findViewById(R.id.llll);
        AdView banner = (AdView) bannerContainer.getChildAt(0);
        // Container width in pixels divided by density gives dp; for example, 320 pixels at
        // density 1 gives a 320 dp banner.
        int containerDp = (int) (bannerContainer.getWidth() / player.getResources().getDisplayMetrics().density);
        assertEquals(containerDp, banner.adSize.widthDp);
        controller.pause();
        assertTrue(banner.paused);
        shadowOf(player).clickMenuItem(android.R.id.home);
        assertTrue(player.isFinishing());
        // stop and destroy follow the earlier pause, and must leave the banner destroyed.
        controller.stop().destroy();
        assertTrue(banner.destroyed);
    }

    @Test
    public void positionOutsideListToastsAndCloses() {
        // Valid positions run from 0 to size-1, so size+1 is past the end and exercises the
        // out-of-range branch.
        Intent intent = new Intent().putExtra("sposition", "" + (VideoFragment.videoPaths.size() + 1)).putExtra("ctab", "Videos");
        VideoActivity player = play(intent).get();
        // The toast text is matched exactly, wording included.
        assertEquals("Something want wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoSavesAndShares() throws Exception {
        File clip = video("clip.mp4", 1_000_000);
        VideoActivity player = play(Statuses.tap(Statuses.startMain(), R.id.gridview, 0)).get();

        player.findViewById(R.id.imgbtnplay).performClick();
        // Saved videos go to the same Status Saver folder as pictures, under the same name.
        String copyPath = Environment.getExternalStorageDirectory() + "/Status Saver/clip.mp4";
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(copyPath).toPath()));
        assertEquals("Your File Saved in  " + copyPath, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copyPath));

        player.findViewById(R.id.imgbtnShare).performClick();
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(clip), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
