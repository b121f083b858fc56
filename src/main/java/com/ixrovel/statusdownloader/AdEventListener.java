/*
 * Handles interstitial ad events for the main screen. Closing an ad or failing to load one both
 * request a fresh ad on the activity's interstitialAd. Closing an ad also opens the picture
 * viewer.
 */
package com.ixrovel.statusdownloader;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdEventListener extends AdListener {
    final MainActivity activity;
    AdEventListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
    /**
     * Runs after the user dismisses the ad. The viewer receives whatever pendingPosition holds, so
     * the activity has to set it before showing the ad. The position is sent as text, so 7 becomes
     * "7".
     */
    public void onAdClosed() {
        // Request the next ad, then open the picture viewer
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.putExtra("sposition", "" + activity.pendingPosition);
        intent.putExtra("ctab", "Pictures");
        activity.startActivity(intent);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }
}
