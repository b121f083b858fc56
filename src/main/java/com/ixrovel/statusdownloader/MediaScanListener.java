/*
 * Callback for the media scan started after a video is saved. It only logs the scanned path and
 * the content URI the scanner reports for it.
 */
package com.ixrovel.statusdownloader;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveVideoListener owner;
    MediaScanListener(SaveVideoListener saveVideoListener) {
        owner = saveVideoListener;
    }

    public void onScanCompleted(String path, Uri uri)
    {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
