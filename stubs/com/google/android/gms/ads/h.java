package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad: a request makes it loaded, and showing it
 * closes it at once, as when a person closes the ad.
 */
public class h {
    public String adUnitId;
    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads. */
    public void a(d_2 request) {
        loaded = true;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether a loaded ad waits to be shown. */
    public boolean b() {
        return loaded;
    }

    /** Shows the ad, which the person closes. */
    public void c() {
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
