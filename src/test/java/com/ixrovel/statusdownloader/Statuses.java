/*
 * Test helpers that reset the status folders, create files with chosen modification times, and
 * start or tap the main screen. The Robolectric tests share them, so each test begins from empty
 * folders and a main looper with nothing pending.
 */
package com.ixrovel.statusdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.statusdownloader.gallery.PhotoFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The emulated phone's status folder and the main screen, as the tests use them. */
final class Statuses {
    /**
     * The folder the Pictures tab reads. PhotoFragment fixes its path when first loaded, while
     * Robolectric gives each test a new external storage, so it is emptied and made again here.
     */
    static File pictures() {
        return fresh(new File(PhotoFragment.STATUSES_PATH));
    }

    /** The status folder under this test's external storage, which the Videos tab reads. */
    static File videos() {
        return fresh(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
    }

    private static File fresh(File folder) {
        File[] old = folder.listFiles();
        // listFiles returns null while the folder does not exist yet, as on first use, so the loop
        // stops at once.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        folder.mkdirs();
        return folder;
    }

    static File add(File folder, String name, long modified) throws IOException {
        File file = new File(folder, name);
        // Each file's content is its own name, so contents differ between files and copies can be
        // compared byte for byte.
        Files.write(file.toPath(), name.getBytes());
        // The time sets the ordering; the tests pass millisecond values such as 1_000_000.
        file.setLastModified(modified);
        return file;
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs any work posted during setup before the test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a grid's cell and returns the activity that it started. */
    static Intent tap(MainActivity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets any work posted by the click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
