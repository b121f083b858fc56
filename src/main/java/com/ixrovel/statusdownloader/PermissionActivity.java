/*
 * Base activity that holds work back until runtime permissions are granted. Subclasses call
 * requestPermissionsOrProceed. onPermissionsGranted then fires at once if everything is already
 * granted, or later from the system result callback with the same request code. A denied or empty
 * result closes the activity instead.
 */
package com.ixrovel.statusdownloader;

import android.os.Bundle;
import android.util.SparseIntArray;

public abstract class PermissionActivity extends androidx.appcompat.app.AppCompatActivity {
    private SparseIntArray requestCodes;

    public abstract void onPermissionsGranted(int requestCode);

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created here, so requestPermissionsOrProceed must not be called before onCreate has run.
        requestCodes = new SparseIntArray();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All results are zero only when every permission was granted
        int sum = 0;
        int count = grantResults.length;
        for (int i = 0; i < count; i++) {
            sum += grantResults[i];
        }
        // Granted results are 0 and denied ones are negative. For example, {0, -1} sums to -1 and
        // finishes the activity. An empty array, as when the request is interrupted, also finishes
        // it.
        if ((grantResults.length > 0) && (sum == 0)) {
            onPermissionsGranted(requestCode);
        } else {
            finish();
        }
    }

    public void requestPermissionsOrProceed(String[] permissions, int extraValue, int requestCode)
    {
        requestCodes.put(requestCode, extraValue);
        int deniedSum = 0;
        int rationale = 0;
        for (String permission : permissions) {
            deniedSum += androidx.core.content.ContextCompat.checkSelfPermission(this, permission);
            rationale = rationale == 0 && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission) ? 0 : 1;
        }
        // checkSelfPermission gives 0 for a granted permission, so a zero sum means every listed
        // permission is already held and the system dialog is skipped.
        if (deniedSum == 0) {
            onPermissionsGranted(requestCode);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }
}
