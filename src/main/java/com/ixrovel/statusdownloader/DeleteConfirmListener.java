/*
 * Deletes the file on the viewer's current pager page when the confirmation dialog is clicked. If
 * deletion succeeds, it shows a toast and finishes the viewer activity.
 */
package com.ixrovel.statusdownloader;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        try {

            // The page is read at click time. Any exception, such as an out-of-range index, is
            // swallowed without feedback.
            owner.activity.currentIndex = owner.activity.viewPager.getCurrentItem();
            File file = new File(owner.activity.mediaPaths.get(owner.activity.currentIndex));
            if (file.exists()) {

                boolean deleted = file.delete();
                // If the delete fails, the viewer stays open and no message is shown.
                if (deleted) {
                    Toast.makeText(owner.activity.getApplicationContext(), "Deleted...", Toast.LENGTH_SHORT).show();
                    owner.activity.finish();
                }
            }

        } catch (Exception e) {

        }
    }

}
