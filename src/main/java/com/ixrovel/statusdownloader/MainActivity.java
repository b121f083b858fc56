/*
 * Home screen with IMAGE and VIDEO fragment tabs in a ViewPager linked to a TabLayout. It posts a
 * task to the banner container, and loadBannerAd sizes an adaptive banner from that container's
 * width. An interstitial is loaded in onCreate. onPhotoPicked, the PhotoPickerCallback, opens
 * ImageShowActivity with string extras, unless the interstitial is shown instead. The options menu
 * offers email contact, a how-to dialog and a share-app chooser.
 */
package com.ixrovel.statusdownloader;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.ixrovel.statusdownloader.gallery.PhotoFragment;
import com.ixrovel.statusdownloader.gallery.PhotoFragment.PhotoPickerCallback;
import com.ixrovel.statusdownloader.gallery.VideoFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements PhotoPickerCallback {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;


    InterstitialAd interstitialAd;
    /**
     * Set only when the interstitial is shown in place of opening the viewer. This class never
     * opens the viewer on that path itself.
     */
    String pendingPosition;
    int pendingCount = 0;
    private RelativeLayout bannerContainer;
    AdView adView;

    /**
     * Tabs appear in the order they are added: IMAGE first, then VIDEO.
     */
    private void setupViewPager(ViewPager viewPager) {
        MainActivity.TabPagerAdapter adapter = new MainActivity.TabPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(new PhotoFragment(), "IMAGE");
        adapter.addFragment(new VideoFragment(), "VIDEO");
        viewPager.setAdapter(adapter);
    }

    /**
     * The dialog is handed to DismissDialogListener so the OK text can close it.
     */
    private void showHowToUseDialog() {
        final android.app.Dialog myDialog = new android.app.Dialog(this);
        myDialog.setContentView(R.layout.dialog_how_to_use);
        ((TextView) myDialog.findViewById(R.id.txtOk)).setOnClickListener(new DismissDialogListener(this, myDialog));
        myDialog.show();
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 until the container has been laid out.
        float adWidthPixels = bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates. Example: a 1080 px container at density 2.75 gives
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * removeAllViews leaves only the new banner in the container. The size and unit id are set
     * before loadAd, which the ads SDK requires.
     */
    final void loadBannerAd() {
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Example: positions "0", "4" and "8" take the ad branch, while "3" opens the viewer at once.
     * A non-numeric position makes parseInt throw.
     */
    public void onPhotoPicked(String position) {
        // Every fourth item shows the interstitial first, when one is loaded
        if (Integer.parseInt(position) % 4 == 0) {
            if (this.interstitialAd.isLoaded()) {
                // Stored before show(), because this method returns without opening the viewer.
                this.pendingPosition = position;
                this.interstitialAd.show();
                return;
            }

            // No interstitial is ready yet, so the viewer opens directly, the same as in the else
            // branch.
            Intent intent = new Intent(this, ImageShowActivity.class);
            // Passed as a string because ImageShowActivity reads it back with Integer.parseInt.
            intent.putExtra("sposition", "" + position);
            intent.putExtra("ctab", "Pictures");
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(this, ImageShowActivity.class);
            intent.putExtra("sposition", "" + position);
            intent.putExtra("ctab", "Pictures");
            this.startActivity(intent);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.bannerContainer = (RelativeLayout) this.findViewById(R.id.banner_container);
        // The posted task runs later on the UI thread, after this view is attached. This gives the
        // container a chance to get its width first.
        this.bannerContainer.post(new MainActivityRefreshTask(this));
        MobileAds.initialize(this, this.getResources().getString(R.string.appid));
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        this.setupViewPager(this.viewPager);

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.getResources().getString(R.string.admob_intertestial_id));
        AdRequest adRequest = new AdRequest.Builder().build();

        this.interstitialAd.loadAd(adRequest);

        this.interstitialAd.setAdListener(new AdEventListener(this));
        this.tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        // Runs after the adapter is set, so the tabs take their labels from getPageTitle.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menus, menu);
        return true;
    }

    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Handled items still fall through to super, and its result is returned for every item.
     */
    @SuppressLint({"WrongConstant"})
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.email:
                try {
                    Intent email = new Intent("android.intent.action.SENDTO");
                    email.setType("text/plain");
                    email.putExtra("android.intent.extra.SUBJECT", "Contact - Status Saver");
                    email.putExtra("android.intent.extra.TEXT", "");
                    email.setData(Uri.parse("mailto:contact@mail.example"));
                    email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(email);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.info:
                this.showHowToUseDialog();
                break;
            case R.id.share:
                String packageName = this.getPackageName();
                Intent share = new Intent("android.intent.action.SEND");
                share.setType("text/plain");
                share.putExtra("android.intent.extra.SUBJECT", "Subject Here");
                // The store link is built from this app's own package name.
                String storeLink = "http://play.google.com/store/apps/details?id=" + packageName;
                share.putExtra("android.intent.extra.TEXT", "Hey Download the New Status Saver Application  " + storeLink);
                this.startActivity(Intent.createChooser(share, "Share Using"));
        }

        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }

        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }

    }

    /**
     * fragments and titles are parallel lists kept aligned by addFragment. getItem returns the
     * same fragment instance each time.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.FragmentManager manager) {
            super(manager);
        }

        public int getCount() {
            return this.fragments.size();
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        public void addFragment(androidx.fragment.app.Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        public androidx.fragment.app.Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }
}
