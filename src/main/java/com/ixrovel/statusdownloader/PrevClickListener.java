/*
 * Moves the viewer's pager back one page and wraps from the first page to the last. Any exception
 * is swallowed.
 */
package com.ixrovel.statusdownloader;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
    final ImageShowActivity activity;

    PrevClickListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {

            activity.currentIndex = activity.viewPager.getCurrentItem();

            // Wrap around to the last page from the first one
            if (activity.currentIndex == 0) {
                // Example: with 5 items, index 0 jumps to index 4.
                activity.viewPager.setCurrentItem(activity.itemCount - 1);
            } else {
                activity.viewPager.setCurrentItem(activity.currentIndex - 1);
            }

        } catch (Exception e) {

        }
    }
}
