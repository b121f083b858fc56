package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's ad size: keeps the width in dp that it is made for.
 */
public class e_2 {
    public final int widthDp;

    e_2(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The banner size for a width in dp. */
    public static e_2 b(Context context, int widthDp) {
        return new e_2(widthDp);
    }
}
