/*
 * Runs once when the app process starts, before any activity. It initializes the Mobile Ads SDK
 * with the app id resource and starts Flurry with logging enabled.
 */
package com.ixrovel.statusdownloader;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, this.getResources().getString(R.string.appid));
        new FlurryAgent.Builder().withLogEnabled(true).build(this, "YOUR_API_KEY");
    }
}
