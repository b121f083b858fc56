package com.ixrovel.statusdownloader;

import android.app.Application;

public class MyApplication extends Application {
    /**
     * Runs once per process, before any activity's onCreate. Activities repeat this same call.
     */
    public void onCreate() {
        super.onCreate();
        com.google.android.gms.ads.i.a(this, this.getResources().getString(R.string.appid));
        c.b.a.e.a_2 sdkBuilder = new c.b.a.e.a_2();
        sdkBuilder.a(true);
        sdkBuilder.a(this, "YOUR_API_KEY");
    }
}
