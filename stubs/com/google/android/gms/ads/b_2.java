package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's event listener: every callback does nothing until overridden.
 */
public class b_2 {
    /** Closed. */
    public void a() {
    }

    /** Failed to load. */
    public void a(int errorCode) {
    }

    /** Clicked. */
    public void H() {
    }

    /** Left the app. */
    public void c() {
    }

    /** Loaded. */
    public void d() {
    }

    /** Opened. */
    public void e() {
    }
}
