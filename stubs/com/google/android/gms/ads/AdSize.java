package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's ad size: keeps the width in dp that it is made for.
 */
public class AdSize {
    public final int widthDp;

    AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Keeps the width only; the real size also has a height.
        return new AdSize(widthDp);
    }
}
