/*
 * View click handler that closes the dialog it was built with when the bound view is tapped.
 */
package com.ixrovel.statusdownloader;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;
    DismissDialogListener(MainActivity mainActivity, Dialog dialog) {
        activity = mainActivity;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
