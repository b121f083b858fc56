package com.ixrovel.statusdownloader;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareVideoListener implements View.OnClickListener {
    final VideoActivity activity;
    ShareVideoListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    public void onClick(View view)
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
        // The shared file is the mediaPaths entry at startPosition. An index outside the list
        // throws out of onClick, since nothing here catches it.
        activity.pendingIndex = activity.startPosition;
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(activity.mediaPaths.get(activity.pendingIndex))));
        activity.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
