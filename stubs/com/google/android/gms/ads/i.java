package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's start-up: keeps the app id it is started with.
 */
public class i {
    public static String appId;

    public static void a(Context context, String appId) {
        i.appId = appId;
    }
}
