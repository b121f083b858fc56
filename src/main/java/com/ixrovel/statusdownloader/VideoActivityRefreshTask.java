/*
 * Runnable that, when run, makes the video activity load its banner ad.
 */
package com.ixrovel.statusdownloader;

class VideoActivityRefreshTask implements Runnable {
    final VideoActivity activity;
    VideoActivityRefreshTask(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    public void run()
    {
        activity.loadBannerAd();
    }
}
