/*
 * Launcher screen that asks PermissionActivity for read and write storage access in one request.
 * When that request is granted, it opens MainActivity.
 */
package com.ixrovel.statusdownloader;

import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: asks for the storage permissions, then opens the main screen.
 */
public class StartActivity extends PermissionActivity {
    private static final int REQUEST_STORAGE = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissionsOrProceed(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0, REQUEST_STORAGE);
    }

    public void onPermissionsGranted(int requestCode) {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the launcher off the back stack, so Back from the main screen leaves the
        // app instead of returning here.
        finish();
    }
}
