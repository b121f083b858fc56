package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's start-up: keeps the app id it is started with.
 */
public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String appId) {
        // Only stores it; nothing starts.
        MobileAds.appId = appId;
    }
}
