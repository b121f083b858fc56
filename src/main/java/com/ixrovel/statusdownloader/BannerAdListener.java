/*
 * Ad listener attached to the image viewer's banner; it keeps the viewer activity and overrides no
 * callbacks.
 */
package com.ixrovel.statusdownloader;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final ImageShowActivity activity;
    BannerAdListener(ImageShowActivity imageShowActivity) {
        activity = imageShowActivity;
    }
}
