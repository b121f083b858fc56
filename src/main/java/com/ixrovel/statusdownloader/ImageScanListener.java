/*
 * Media-scan callback owned by a SaveImageListener. When a scan finishes, it logs the scanned path
 * and the resulting URI under the ExternalStorage tag and does nothing else.
 */
package com.ixrovel.statusdownloader;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveImageListener owner;
    ImageScanListener(SaveImageListener saveImageListener) {
        owner = saveImageListener;
    }

    public void onScanCompleted(String path, Uri uri)
    {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
