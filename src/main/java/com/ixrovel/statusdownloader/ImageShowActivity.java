/*
 * Full-screen viewer that pages through saved pictures or videos. onCreate reads the "ctab" and
 * "sposition" extras and points mediaPaths at the static list in PhotoFragment or VideoFragment.
 * It then builds an ImagePagerAdapter whose page count is copied from itemCount. The prev, next,
 * delete, share and save listeners get this activity and read viewPager, mediaPaths, itemCount and
 * currentIndex directly, so these fields act as shared state. The banner adView is paused, resumed
 * and destroyed along with the activity.
 */
package com.ixrovel.statusdownloader;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.ixrovel.statusdownloader.gallery.PhotoFragment;
import com.ixrovel.statusdownloader.gallery.VideoFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ImageShowActivity extends androidx.appcompat.app.AppCompatActivity {
    ImagePagerAdapter pagerAdapter;
    ViewPager viewPager;

    /**
     * After onCreate this refers to the fragment's static list itself, since it is assigned rather
     * than copied.
     */
    ArrayList<String> mediaPaths;
    Toolbar toolbar;
    TextView titleView;
    int startPosition;
    /**
     * Size of the list at onCreate. It stays 0 when "ctab" is neither "Pictures" nor "Videos",
     * which gives an empty pager.
     */
    int itemCount;
    String tabType;
    String saveFolder;
    /**
     * Written by the button listeners from the pager before they use it.
     */
    int currentIndex;
    private AdView adView;


    public ImageShowActivity() {

        this.mediaPaths = new ArrayList<>();
        this.saveFolder = "/Status Saver/";
    }
    /**
     * Creates missing parent folders and the target file, then copies the whole source into it.
     * FileOutputStream truncates an existing target, so the copy ends at the source's size. file2
     * must have a parent path.
     */
    public void copyFile(File file1, File file2) throws IOException {
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }

        if (!file2.exists()) {
            file2.createNewFile();
        }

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
        this.setContentView(R.layout.activity_single_item);
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.titleView = (TextView)this.toolbar.findViewById(R.id.actionbar_title);
        MobileAds.initialize(this, this.getResources().getString(R.string.appid));

        Intent intent = getIntent();
        this.tabType = intent.getStringExtra("ctab");
        this.titleView.setText(this.tabType);

        this.adView = (AdView)this.findViewById(R.id.adView_ad2);
        this.adView.setAdListener(new BannerAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

        try {
            // A missing or non-numeric extra throws here, and the catch then skips the whole pager
            // setup.
            this.startPosition = Integer.parseInt(intent.getStringExtra("sposition"));
            Log.e("mypos", String.valueOf(this.startPosition));
            Log.e("mypos", String.valueOf(PhotoFragment.savedPaths.size()));
            if (this.tabType.equals("Pictures")) {
                this.mediaPaths = PhotoFragment.savedPaths;
                this.itemCount = this.mediaPaths.size();
            }

            if (this.tabType.equals("Videos")) {
                this.mediaPaths = VideoFragment.videoPaths;
                this.itemCount = this.mediaPaths.size();
            }

            this.viewPager = this.findViewById(R.id.myviewpager);
            // Must come after itemCount is set, because the adapter copies the count in its
            // constructor.
            this.pagerAdapter = new ImageShowActivity.ImagePagerAdapter(this);
            this.viewPager.setAdapter(this.pagerAdapter);
            // Called after setAdapter so the start position falls inside the adapter's range.
            this.viewPager.setCurrentItem(this.startPosition);
        } catch (Exception ex) {
        }
        ((ImageButton) this.findViewById(R.id.imgbtnprev)).setOnClickListener(new PrevClickListener(this));
        ((ImageButton) this.findViewById(R.id.imgbtnnext)).setOnClickListener(new NextClickListener(this));

        ((ImageButton) this.findViewById(R.id.imgbtndelete)).setOnClickListener(new DeleteClickListener(this));
        ((ImageButton) this.findViewById(R.id.imgbtnShare)).setOnClickListener(new ShareImageListener(this));

        ((ImageButton) this.findViewById(R.id.imgbtnplay)).setOnClickListener(new SaveImageListener(this));
    }

    public void onDestroy() {
        if (this.adView != null)
            this.adView.destroy();

        super.onDestroy();
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like Back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onPause() {
        if (this.adView != null)
            this.adView.pause();

        super.onPause();
    }
    /**
     * The ad resumes after super.onResume, mirroring onPause, which pauses it before
     * super.onPause.
     */
    public void onResume() {
        super.onResume();
        if (this.adView != null)
            this.adView.resume();

    }

    /**
     * Builds one vertical LinearLayout per page, holding either an ImageView or a VideoView
     * depending on tabType.
     */
    private class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        /**
         * Snapshot of itemCount. getCount keeps returning it even if the shared list changes
         * later.
         */
        int count;
        private Context context;

        public ImagePagerAdapter(Context context) {
            this.count = ImageShowActivity.this.itemCount;

            this.context = context;
        }


        public int getCount() {
            return this.count;
        }

        /**
         * Adds the page to the container and returns that same layout as its key. isViewFromObject
         * matches pages by that identity.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout layout = new LinearLayout(ImageShowActivity.this);
            layout.setOrientation(LinearLayout.VERTICAL);

            if (ImageShowActivity.this.tabType.equals("Pictures")) {

                ImageView imageView = new ImageView(ImageShowActivity.this);
                // Decodes the full file. decodeFile returns null for an unreadable file, which
                // leaves the ImageView blank.
                imageView.setImageBitmap(BitmapFactory.decodeFile(ImageShowActivity.this.mediaPaths.get(position)));
                ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams1);
                layout.addView(imageView);
            }
            if (ImageShowActivity.this.tabType.equals("Videos")) {
                getWindow().setFormat(PixelFormat.UNKNOWN);

                VideoView viodeView = new VideoView(ImageShowActivity.this);
                MediaController controller = new MediaController(ImageShowActivity.this);
                controller.setAnchorView(viodeView);


                Uri video = Uri.parse(ImageShowActivity.this.mediaPaths.get(position));
                viodeView.setMediaController(controller);
                viodeView.setVideoURI(video);
                viodeView.requestFocus();
                // Playback starts as soon as the page is created. A ViewPager also creates the
                // pages next to the visible one.
                viodeView.start();
                ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                viodeView.setLayoutParams(layoutParams1);
                layout.addView(viodeView);

            }
            container.addView(layout);
            return layout;
        }


        /**
         * The cast matches the LinearLayout that instantiateItem returned for this position.
         */
        public void  destroyItem(ViewGroup viewgroup, int i, Object obj) {
            viewgroup.removeView((LinearLayout) obj);

        }


        public boolean isViewFromObject (View view, Object object) {
            return view == object;
        }
    }
}
