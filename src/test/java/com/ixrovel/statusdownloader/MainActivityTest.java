/*
 * Robolectric tests for the main screen: its two tabs and its ads, how the Pictures tab filters
 * and orders status files, pull-to-refresh, how a grid tap reaches the viewer through the
 * interstitial ad, and the options menu. Each test first resets the pictures folder through
 * Statuses, because that folder's path is fixed once per process while each test gets new storage.
 * It then starts MainActivity and lets the main looper settle.
 */
package com.ixrovel.statusdownloader;

import static com.ixrovel.statusdownloader.Statuses.add;
import static com.ixrovel.statusdownloader.Statuses.startMain;
import static com.ixrovel.statusdownloader.Statuses.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.ixrovel.statusdownloader.gallery.PhotoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void mainScreenShowsTabsBannerAndRequestsInterstitial() {
        // Even with no files, the folder is reset so the screen starts against this test's
        // storage.
        Statuses.pictures();
        MainActivity activity = startMain();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("IMAGE", tabs.getTabAt(0).getText());
        assertEquals("VIDEO", tabs.getTabAt(1).getText());

        ViewGroup bannerContainer = activity.findViewById(R.id.banner_container);
        AdView banner = (AdView) bannerContainer.getChildAt(0);
        // The banner's width in dp is expected to equal the screen width in dp from the
        // configuration, making it an adaptive size.
        assertEquals(activity.getResources().getConfiguration().screenWidthDp, banner.adSize.widthDp);
        assertNotNull(banner.request);
        // The interstitial uses the unit id from resources and has already been asked to load
        // during start-up.
        assertEquals(activity.getString(R.string.admob_intertestial_id), activity.interstitialAd.adUnitId);
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void picturesTabShowsOnlyImagesNewestFirstInTwoColumns() throws Exception {
        File folder = Statuses.pictures();
        File old = add(folder, "old.jpg", 1_000_000);
        File png = add(folder, "a.png", 2_000_000);
        File jpeg = add(folder, "b.jpeg", 3_000_000);
        File gif = add(folder, "new.gif", 4_000_000);
        add(folder, "clip.mp4", 5_000_000);
        // The .mp4 and .txt are the newest files, yet they are expected to be left out, so 4 of
        // the 6 files remain.
        add(folder, "note.txt", 6_000_000);

        MainActivity activity = startMain();
        RecyclerView grid = activity.findViewById(R.id.recyclerViewMedia);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        // savedPaths is newest first: gif at 4,000,000, jpeg at 3,000,000, png at 2,000,000, old
        // at 1,000,000.
        assertEquals(Arrays.asList(gif.getPath(), jpeg.getPath(), png.getPath(), old.getPath()), PhotoFragment.savedPaths);
        // photolayout is the empty-folder view, hidden once there are pictures.
        assertEquals(View.GONE, activity.findViewById(R.id.photolayout).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullToRefreshRescansAfterThreeSeconds() throws Exception {
        // The spinner tells its listener when its animation ends, which needs real drawing.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        File folder = Statuses.pictures();
        MainActivity activity = startMain();
        RecyclerView grid = activity.findViewById(R.id.recyclerViewMedia);
        View empty = activity.findViewById(R.id.photolayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        long time = SystemClock.uptimeMillis();
        // A drag of 390 pixels downward from near the top is meant to pass SwipeRefreshLayout's
        // trigger distance, so the release starts a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 50, 400, 0));
        assertTrue(swipe.isRefreshing());
        // The file is added after the refresh has started, so the grid stays empty until the
        // delayed rescan runs.
        add(folder, "new.jpg", 1_000_000);
        assertEquals(0, grid.getAdapter().getItemCount());

        // Four seconds of looper time covers the three-second delay before the rescan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(swipe.isRefreshing());
        // The rescan finds new.jpg and swaps the empty view for the grid.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void everyFourthCellOpensViewerThroughInterstitial() throws Exception {
        File folder = Statuses.pictures();
        add(folder, "a.jpg", 1_000_000);
        add(folder, "b.jpg", 2_000_000);
        MainActivity activity = startMain();

        // With two pictures, newest first gives b.jpg then a.jpg, so cell 1 is a.jpg.
        Intent viewer = tap(activity, R.id.recyclerViewMedia, 1);
        assertEquals(ImageShowActivity.class.getName(), viewer.getComponent().getClassName());
        // The position travels as a string extra, next to the tab name.
        assertEquals("1", viewer.getStringExtra("sposition"));
        assertEquals("Pictures", viewer.getStringExtra("ctab"));
        assertTrue("cell 1 shows no interstitial", activity.interstitialAd.isLoaded());

        // Loaded: shown, and the viewer opens when it closes; the next one is requested.
        viewer = tap(activity, R.id.recyclerViewMedia, 0);
        // pendingPosition keeps the tapped position while the ad is on screen, because the tap's
        // own handler has returned by the time the ad closes.
        assertEquals("0", activity.pendingPosition);
        assertEquals("0", viewer.getStringExtra("sposition"));
        assertEquals("Pictures", viewer.getStringExtra("ctab"));
        assertTrue(activity.interstitialAd.isLoaded());

        // None loaded: the viewer opens at once.
        activity.interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        // A new InterstitialAd that was never asked to load, with the app's own listener attached
        // so that its callbacks can be driven by hand.
        AdEventListener listener = new AdEventListener(activity);
        activity.interstitialAd.setAdListener(listener);
        viewer = tap(activity, R.id.recyclerViewMedia, 0);
        assertEquals("0", viewer.getStringExtra("sposition"));
        // Opening the viewer directly does not request a new ad, so it is still unloaded.
        assertFalse(activity.interstitialAd.isLoaded());

        // A failed load asks again.
        listener.onAdFailedToLoad(3);
        // The failure callback is called directly with error code 3, and the listener's reload
        // shows up as isLoaded.
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void menuContactsHowToUseAndSharesStoreLink() {
        Statuses.pictures();
        MainActivity activity = startMain();
        ShadowActivity screen = shadowOf(activity);

        screen.clickMenuItem(R.id.email);
        Intent email = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The email action uses a mailto: URI, so only apps that handle SENDTO for mailto receive
        // it.
        assertEquals("mailto:contact@mail.example", email.getDataString());
        // checkActivities(true) makes starting an unresolvable intent fail, which the menu turns
        // into a toast. It is switched off afterwards so later clicks start normally.
        shadowOf(activity.getApplication()).checkActivities(true);
        screen.clickMenuItem(R.id.email);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).checkActivities(false);

        screen.clickMenuItem(R.id.info);
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        // The how-to dialog closes from its own OK text view.
        howTo.findViewById(R.id.txtOk).performClick();
        assertFalse(howTo.isShowing());

        screen.clickMenuItem(R.id.share);
        // Share goes through a chooser, and the SEND intent sits inside EXTRA_INTENT.
        Intent share = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the store link at the end of the text is checked, so the wording before it may
        // change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/details?id=com.ixrovel.statusdownloader"));
    }
}
