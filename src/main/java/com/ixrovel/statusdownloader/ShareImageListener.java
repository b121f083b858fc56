/*
 * Click handler that shares the file on the viewer's current page through the system chooser. The
 * MIME type is picked from the tab, and any exception ends the click silently.
 */
package com.ixrovel.statusdownloader;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareImageListener implements View.OnClickListener {
    final ImageShowActivity activity;
    ShareImageListener(ImageShowActivity imageShowActivity) {
        activity = imageShowActivity;
    }

    public void onClick(View view)
    {
        try
        {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
            if (activity.tabType.equals("Pictures")) {
                intent.setType("image/*");
            }
            if (activity.tabType.equals("Videos")) {
                intent.setType("video/*");
            }
            // The current page is stored in currentIndex before its path is read, so the activity
            // keeps the last shared index.
            activity.currentIndex = activity.viewPager.getCurrentItem();
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(activity.mediaPaths.get(activity.currentIndex))));
            activity.startActivity(Intent.createChooser(intent, "Share using"));
            return;
        }
        catch (Exception e) {}
    }
}
