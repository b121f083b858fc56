/*
 * Click handler for the video screen's save button. It copies the mediaPaths entry at
 * startPosition into saveFolder on external storage and shows the destination. It then starts a
 * media scan whose result goes to MediaScanListener.
 */
package com.ixrovel.statusdownloader;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class SaveVideoListener implements View.OnClickListener {
    final VideoActivity activity;
    SaveVideoListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    public void onClick(View view)
    {
        // The path is looked up outside the try, so an index past the end of mediaPaths throws out
        // of onClick instead of reaching the toast below.
        File file = new File(activity.mediaPaths.get(activity.startPosition));

        try {

            // The destination path is the storage root, then saveFolder, then the original name
            // joined without added separators.
            activity.copyFile(file, new File(Environment.getExternalStorageDirectory().toString() + activity.saveFolder + file.getName()));

            Toast.makeText(activity.getApplicationContext(), "Your File Saved in  " + Environment.getExternalStorageDirectory().toString() + activity.saveFolder + file.getName(), Toast.LENGTH_SHORT).show();
            MediaScanListener scanListener = new MediaScanListener(this);
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{Environment.getExternalStorageDirectory().toString() + activity.saveFolder + file.getName()}, null, scanListener);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RecyclerV", "onClick: Error:" + e.getMessage());
            Toast.makeText(activity.getApplicationContext(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
