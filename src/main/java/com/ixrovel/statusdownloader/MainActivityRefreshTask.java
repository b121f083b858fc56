/*
 * Runnable that, when run, asks the main activity to load its banner ad.
 */
package com.ixrovel.statusdownloader;

class MainActivityRefreshTask implements Runnable {
    final MainActivity activity;
    MainActivityRefreshTask(MainActivity main) {

        activity = main;
    }

    public void run()
    {
        activity.loadBannerAd();
    }
}
