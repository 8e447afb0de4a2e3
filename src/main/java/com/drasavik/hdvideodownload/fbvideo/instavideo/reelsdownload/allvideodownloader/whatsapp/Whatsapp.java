/*
 * Shows Images and Videos tabs in a ViewPager once storage access is recorded, and a permission
 * prompt otherwise. onCreate picks the layout from the "permission" setting. onActivityResult for
 * request 101 persists the chosen tree Uri, stores it under "wa_tree_uri", sets that setting and
 * builds the same two-tab adapter. Tabs, page changes and buttons report to listeners built with
 * this activity and an int mode, and the back key goes through an interstitial ad first.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import app.status.TabPagerAdapter;
import app.status.TabPageChangeListener;
import app.ui.WhatsappClickListener;

import app.handlers.ScreenChangeAction;
import app.settings.AppSettings;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import fragments.ImagesFragment;
import fragments.VideosFragment;

import listeners.ActivityClickListener;

import util.Preconditions;

public class Whatsapp extends AppCompatActivity {

    public ViewPager viewPager;
    public static final int DEFAULT_TAB = 0;

    public TextView photosTab, videosTab;
    public ImageView backButton, downloadButton;
    public RelativeLayout permissionLayout;
    public RelativeLayout permissionButtonLayout;
    public LinearLayout contentLayout;
    public TabPagerAdapter pagerAdapter;
    /**
     * Only results carrying this request code are handled in onActivityResult.
     */
    public final int pickRequestCode = 101;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(
                new ScreenChangeAction(this, 25),
                AdManager.interstitialId,
                AdManager.interstitialIdAlt,
                AdManager.interstitialIdFallback
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_whatsapp);

        viewPager = findViewById(R.id.viewPager);
        photosTab = findViewById(R.id.Simple_photos);
        videosTab = findViewById(R.id.Simple_videos);
        backButton = findViewById(R.id.back);
        downloadButton = findViewById(R.id.mydown);
        permissionLayout = findViewById(R.id.rlPermission);
        permissionButtonLayout = findViewById(R.id.whatsapp_permisson);
        contentLayout = findViewById(R.id.Liner_layout);


        // The photos tab starts highlighted, matching page 0, where ImagesFragment is added first.
        photosTab.setBackground(getResources().getDrawable(R.drawable.hover_videos));

        // When the setting is false, only the prompt is visible and pagerAdapter stays null until
        // a matching result arrives.
        if (AppSettings.getBoolean(this,"permission")) {
            permissionLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // Insertion order fixes the page indices: Images is page 0 and Videos is page 1.
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
            pagerAdapter.addFragmentWithTitle(new ImagesFragment(), "Images");
            pagerAdapter.addFragmentWithTitle(new VideosFragment(), "Videos");
            viewPager.setAdapter(pagerAdapter);

        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }

        // The permission button is handled by ActivityClickListener in mode 3.
        permissionButtonLayout.setOnClickListener(new ActivityClickListener(this, 3));


        downloadButton.setOnClickListener(new WhatsappClickListener(this,0));



        // Page swipes are reported to TabPageChangeListener in mode 2. The tab and back views
        // share WhatsappClickListener, told apart by modes 0 to 3.
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 2));



        photosTab.setOnClickListener(new WhatsappClickListener(this, 1));



        videosTab.setOnClickListener(new WhatsappClickListener(this, 2));


        backButton.setOnClickListener(new WhatsappClickListener(this, 3));



        // This threshold is stricter than the other screens: the banner shows only while
        // adFrequency is below 2.
        if (AdManager.adFrequency < 2) {
            ViewGroup nativeAdContainer = findViewById(R.id.rlBannerAdLayout);
            TextView adPlaceholder = findViewById(R.id.tvBannerSpaceForAds);
            AdManager.getInstance(this).showNativeBanner(
                    nativeAdContainer, adPlaceholder,
                    AdManager.bannerAdId,
                    AdManager.bannerAdIdFallback
            );

        }
    }


    @Override
    public void recreate() {
        super.recreate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the prompt layout as it is.
        if (requestCode == this.pickRequestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Log.e("onActivityResult: ", data.getData() + "");
            try {
                // Flag 3 combines the read and write grant flags (1 | 2). Persisting the grant
                // keeps the tree Uri usable across restarts.
                getContentResolver().takePersistableUriPermission(uri, 3);
                SharedPreferences.Editor edit = Preconditions.getPrefs(this).edit();
                // The Uri string goes to the preferences returned by Preconditions.getPrefs. The
                // "permission" flag is stored separately through AppSettings.
                edit.putString("wa_tree_uri", uri.toString()).apply();
                AppSettings.putBoolean(this,"permission",true);
                permissionLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                // Builds the same adapter as onCreate, so both paths show Images and then Videos.
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
                pagerAdapter.addFragmentWithTitle(new ImagesFragment(), "Images");
                pagerAdapter.addFragmentWithTitle(new VideosFragment(), "Videos");
                viewPager.setAdapter(pagerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
