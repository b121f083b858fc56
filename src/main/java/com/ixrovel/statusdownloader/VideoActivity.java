/*
 * Plays one entry in a single VideoView with media controls. The entry is picked by "sposition"
 * from the static PhotoFragment or VideoFragment list chosen by "ctab". onCreate posts a task to
 * the banner container, and getAdSize and loadBannerAd size an adaptive banner from that
 * container's width. The share and save buttons get listeners holding this activity. If choosing
 * the path or starting playback fails, the activity shows a toast and finishes.
 */
package com.ixrovel.statusdownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.ixrovel.statusdownloader.gallery.PhotoFragment;
import com.ixrovel.statusdownloader.gallery.VideoFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class VideoActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Points at the fragment's static list after onCreate. It stays this empty list when "ctab"
     * matches neither tab.
     */
    ArrayList<String> mediaPaths;
    Toolbar toolbar;
    TextView titleView;
    int startPosition;
    int itemCount;
    String tabType;
    String saveFolder;
    int pendingIndex;
    private AdView adView;
    private FrameLayout bannerContainer;
    VideoView videoView;


    public VideoActivity() {
        this.mediaPaths = new ArrayList<>();
        this.saveFolder = "/Status Saver/";
    }


    /**
     * Converts the banner width to dp. Example: a 1080 px container at density 3.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        int containerWidth = this.bannerContainer.getWidth();
        float widthPixels = (float)containerWidth;
        int adWidth = containerWidth;
        // Fall back to the screen width while the container is not laid out
        if (widthPixels == 0.0F) {
            adWidth = metrics.widthPixels;
        }

        adWidth = (int)((float)adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * removeAllViews leaves only the new banner in the container. The size is set before loadAd,
     * as the ads SDK requires.
     */
    final void loadBannerAd() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.bannerContainer.removeAllViews();
        this.bannerContainer.addView(this.adView);
        AdSize adSize = this.getAdSize();

        this.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    /**
     * Creates missing parent folders and the target file, then copies the whole source into it.
     * FileOutputStream truncates an existing target, so the copy ends at the source's size. file2
     * must have a parent path.
     */
    public void copyFile(File file1, File file2) throws IOException {
        if (!file2.getParentFile().exists())
            file2.getParentFile().mkdirs();

        if (!file2.exists())
            file2.createNewFile();

        FileChannel channelIn = null;
        FileChannel channelOut = null;

        try {
            channelIn = (new FileInputStream(file1)).getChannel();
            channelOut = (new FileOutputStream(file2)).getChannel();
            // Copies channelIn.size() bytes, starting at position 0, from the source channel into
            // the target.
            channelOut.transferFrom(channelIn, 0L, channelIn.size());
        } finally {
            // Closing each channel also closes the stream it came from.
            if (channelIn != null)
                channelIn.close();

            if (channelOut != null)
                channelOut.close();

        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video);
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.titleView = (TextView)this.toolbar.findViewById(R.id.actionbar_title);
        MobileAds.initialize(this, this.getResources().getString(R.string.appid));
        // Assigned before the post below and before loadBannerAd, both of which use this
        // container.
        this.bannerContainer = (FrameLayout)this.findViewById(R.id.llll);

        Intent intent = this.getIntent();
        this.tabType = intent.getStringExtra("ctab");
        this.titleView.setText(this.tabType);

        // The posted task runs later on the UI thread, after onCreate returns.
        this.bannerContainer.post(new VideoActivityRefreshTask(this));
        // Parsed outside the try, so a missing or non-numeric extra throws here without the toast.
        this.startPosition = Integer.parseInt(intent.getStringExtra("sposition"));

        try {
            if (this.tabType.equals("Pictures")) {
                this.mediaPaths = PhotoFragment.savedPaths;
                this.itemCount = this.mediaPaths.size();
            }

            if (this.tabType.equals("Videos")) {
                this.mediaPaths = VideoFragment.videoPaths;
                this.itemCount = this.mediaPaths.size();
            }


            this.videoView = this.findViewById(R.id.myviewpager);
            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            // An out-of-range position, or the empty list left when "ctab" is unknown, throws here
            // and leads to the toast below.
            Uri video = Uri.parse(this.mediaPaths.get(this.startPosition));
            videoView.setMediaController(controller);
            videoView.setVideoURI(video);
            videoView.requestFocus();
            videoView.start();
        } catch (Exception e) {
            Toast.makeText(VideoActivity.this, "Something want wrong", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the button setup below still runs.
            this.finish();
        }

        ((ImageButton) this.findViewById(R.id.imgbtnShare)).setOnClickListener(new ShareVideoListener(this));
        ((ImageButton) this.findViewById(R.id.imgbtnplay)).setOnClickListener(new SaveVideoListener(this));
    }

    public void onDestroy() {
        if (this.adView != null)
            this.adView.destroy();

        super.onDestroy();
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The ad pauses before super.onPause, mirroring onResume, which resumes it after
     * super.onResume.
     */
    public void onPause() {
        if (this.adView != null)
            this.adView.pause();

        super.onPause();
    }
    public void onResume() {
        super.onResume();
        if (this.adView != null)
            this.adView.resume();

    }
}
