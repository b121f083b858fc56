/*
 * Click handler for the image viewer's delete button. It builds a confirmation dialog whose Yes
 * button goes to DeleteConfirmListener and whose No button goes to DialogCancelListener. Each is
 * handed this listener, so it can reach the activity through the activity field.
 */
package com.ixrovel.statusdownloader;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ImageShowActivity activity;
    DeleteClickListener(ImageShowActivity imageShowActivity) {
        activity = imageShowActivity;
    }

    /**
     * Asks before deleting: yes deletes the page shown, no cancels.
     */
    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Do you want to delete this file?");
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new DialogCancelListener(this));
        builder.show();
    }
}
