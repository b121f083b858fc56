package com.ixrovel.statusdownloader;

import android.content.Intent;

import com.google.android.gms.ads.d_2;

class AdEventListener extends com.google.android.gms.ads.b_2 {
    final MainActivity activity;
    AdEventListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
    public void a() {
        // Request the next ad, then open the picture viewer
        activity.interstitialAd.a(new d_2.a_2().a());
        Intent intent = new Intent(activity, ImageShowActivity.class);
        // The position travels as a decimal string under "sposition".
        intent.putExtra("sposition", "" + activity.pendingPosition);
        intent.putExtra("ctab", "Pictures");
        activity.startActivity(intent);
    }

    @Override
    public void H() {

    }

    /**
     * Any load failure, whatever the error code, immediately issues a new request, with no retry
     * limit here.
     */
    @Override
    public void a(int errorCode) {
        d_2 adRequest = new d_2.a_2().a();
        activity.interstitialAd.a(adRequest);
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }
}
