package com.google.android.gms.ads.f;

/**
 * Stand-in for the ad service's reward item, which the interface d names.
 */
public interface b_2 {
}
