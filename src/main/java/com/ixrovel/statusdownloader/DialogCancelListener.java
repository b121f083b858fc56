/*
 * Dialog button handler that only cancels the dialog it was pressed on, whatever button index
 * arrives.
 */
package com.ixrovel.statusdownloader;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;
    DialogCancelListener(DeleteClickListener dialogHelper) {
        owner = dialogHelper;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
