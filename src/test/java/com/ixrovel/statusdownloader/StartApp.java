/*
 * Runs the app end to end on the host under Robolectric, with native graphics and a fixed 360x640
 * dp xhdpi screen. It copies the files into the status folder, answers the launcher's permission
 * request with grants, and builds the MainActivity the launcher started. After letting background
 * loading finish, it draws the whole window to a PNG and prints the tab names and the number of
 * picture cells.
 */
package com.ixrovel.statusdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Starts the app as a person does on a phone; the host's part only. Run it with
 * {@code mvn -B test -Dtest=StartApp -Dstatuses=FOLDER}: FOLDER's files become the phone's
 * statuses, the permission request is allowed, and a PNG of the main screen is written to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Without the property, the working directory is used; filtering with isFile skips
        // subfolders.
        for (File file : new File(System.getProperty("statuses", ".")).listFiles(File::isFile)) {
            // REPLACE_EXISTING lets repeated runs overwrite earlier copies.
            Files.copy(file.toPath(), new File(statuses, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        StartActivity launcher = Robolectric.setupActivity(StartActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        if (request != null) {
            Application application = RuntimeEnvironment.getApplication();
            // Granting on the application as well makes later permission checks pass, not just
            // this one callback.
            shadowOf(application).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every entry reads as
            // granted.
            launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The Intent the launcher started is reused, so MainActivity gets the same extras it would
        // get on a phone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Fifty rounds of 100 ms, five seconds in all, advance both looper time and real time, so
        // work on background threads can finish and post its results.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        View screen = main.getWindow().getDecorView();
        // The decor view's size follows the configured qualifiers: 360x640 dp at xhdpi, twice
        // mdpi, is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality value of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        TabLayout tabs = main.findViewById(R.id.tabs);
        System.out.println("screen: " + png);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView grid = main.findViewById(R.id.recyclerViewMedia);
        // The count covers only the Pictures grid.
        System.out.println("picture cells: " + grid.getAdapter().getItemCount());
    }
}
