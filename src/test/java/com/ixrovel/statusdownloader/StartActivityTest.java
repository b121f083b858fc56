/*
 * Robolectric tests for the launcher's permission flow and for what the application sets up at
 * start. answer starts StartActivity, takes the permission request it made and feeds back the
 * given results, so each test decides the outcome directly.
 */
package com.ixrovel.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private StartActivity answer(int... results) {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both storage permissions are expected in one request.
        assertEquals(2, request.requestedPermissions.length);
        // Cleared so that only an activity started in reply to the results is seen.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return activity;
    }

    @Test
    public void appStartsAdAndAnalyticsStandIns() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // MobileAds.appId and the FlurryAgent fields can be read here, so the application's
        // start-up calls can be checked directly.
        assertEquals(app.getString(R.string.appid), com.google.android.gms.ads.MobileAds.appId);
        assertEquals("YOUR_API_KEY", com.flurry.android.FlurryAgent.apiKey);
        assertTrue(com.flurry.android.FlurryAgent.logging);
    }

    @Test
    public void grantedOpensMainActivityAndCloses() {
        StartActivity activity = answer(GRANTED, GRANTED);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneDenialOrNoAnswerClosesAndOpensNothing() {
        // A denial of either permission, or an empty result array as Android gives when a request
        // is interrupted, must finish the launcher without starting MainActivity.
        for (int[] results : new int[][]{{GRANTED, DENIED}, {}}) {
            StartActivity activity = answer(results);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }
}
