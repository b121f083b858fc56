/*
 * Click handler for the picture viewer's save button. It copies the file on the pager's current
 * page into saveFolder under external storage and shows the destination in a toast. It then asks
 * the media scanner to index the copy.
 */
package com.ixrovel.statusdownloader;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class SaveImageListener implements View.OnClickListener {
    final ImageShowActivity activity;
    SaveImageListener(ImageShowActivity imageShowActivity) {
        activity = imageShowActivity;
    }

    public void onClick(View view) {
        try {
            // Only the Pictures tab saves. On any other tab the click does nothing, and any
            // exception from the lookup is dropped.
            if(activity.tabType.equals("Pictures")) {
                File file = new File(activity.mediaPaths.get(activity.viewPager.getCurrentItem()));

                try {
                    // The target keeps the source file name and is built by plain concatenation,
                    // so saveFolder needs separators on both ends. For example, "/Saved/" gives
                    // the storage root plus /Saved/name.jpg.
                    activity.copyFile(file, new File(Environment.getExternalStorageDirectory().toString() + activity.saveFolder + file.getName()));
                    Toast.makeText(activity.getApplicationContext(), "Your File Saved in  " + Environment.getExternalStorageDirectory().toString() + activity.saveFolder + file.getName(), Toast.LENGTH_SHORT).show();
                    ImageScanListener scanListener = new ImageScanListener(this);
                    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{Environment.getExternalStorageDirectory().toString() + activity.saveFolder + file.getName()}, null, scanListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("RecyclerV", "onClick: Error:" + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e2) {

        }

    }
}
