package com.ixrovel.statusdownloader;

class BannerAdListener extends com.google.android.gms.ads.b_2 {
    final ImageShowActivity activity;
    BannerAdListener(ImageShowActivity imageShowActivity) {
        activity = imageShowActivity;
    }
}
