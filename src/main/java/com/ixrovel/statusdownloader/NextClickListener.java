/*
 * Moves the viewer's pager forward one page and wraps from the last page to the first. Any
 * exception is swallowed.
 */
package com.ixrovel.statusdownloader;

import android.view.View;

class NextClickListener implements android.view.View.OnClickListener {
    final ImageShowActivity activity;

    NextClickListener(ImageShowActivity activity) {
        this.activity = activity;


    }

    public void onClick(View v) {
        try {

            activity.currentIndex = activity.viewPager.getCurrentItem();

            // Wrap around to the first page from the last one
            if (activity.currentIndex == activity.itemCount - 1) {
                // This is always 0 here. Example: with 5 items at index 4, 5 - 4 - 1 = 0.
                activity.viewPager.setCurrentItem(activity.itemCount - activity.currentIndex - 1);
            } else {
                activity.viewPager.setCurrentItem(activity.currentIndex + 1);
            }

        } catch (Exception e) {

        }
    }

}
