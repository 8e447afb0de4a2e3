/*
 * Shows image and video fragments in a two-page ViewPager once a folder access grant has been
 * recorded; otherwise a permission panel is shown in place of the pager. The grant comes back
 * through onActivityResult for request code 1003. There the tree URI permission is persisted, the
 * URI string is stored under "wb_tree_uri" and the "bpermission" flag is set, and then the same
 * pager setup as in onCreate runs. Clicks on the tabs, the back and business buttons and the
 * permission panel share OptionClickListener, told apart by codes 0 to 4, and page changes go to
 * TabPageChangeListener.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.BusinessWhatsapp;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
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

import app.settings.AppSettings;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import app.status.TabPagerAdapter;
import app.status.BusinessVideoFragment;
import app.status.ImagesFragment;
import app.status.OptionClickListener;
import app.status.TabPageChangeListener;
import util.Preconditions;
import app.common.DeferredAction;

public class BusinessWhatsapp extends AppCompatActivity {
    public final int requestCode = 1003;
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TextView photosTab, videosTab;
    public static final int BLANK_UNUSED_FLAG = 0;
    public ImageView backButton, businessButton;
    public RelativeLayout businessPermissionLayout, permissionLayout;
    public LinearLayout contentLayout;

    @Override
    public final void recreate() {
        super.recreate();
    }

    @SuppressLint({"MissingInflatedId", "UseCompatLoadingForDrawables"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the layout is inflated after the
        // language switch.
        LocalizedApplication.setAppLocale(BusinessWhatsapp.this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_business_whatsapp);
        viewPager = findViewById(R.id.bviewpager);
        photosTab = findViewById(R.id.Simple_photos);
        videosTab = findViewById(R.id.Simple_videos);
        backButton = findViewById(R.id.back);
        businessButton = findViewById(R.id.business);
        businessPermissionLayout = findViewById(R.id.Bwhatsapp_permisson);
        permissionLayout = findViewById(R.id.rlPermission);
        contentLayout = findViewById(R.id.Liner_layout);

        // The photos tab starts highlighted, matching page 0 of the pager, the images fragment.
        photosTab.setBackground(getResources().getDrawable(R.drawable.hover_videos));

        boolean permission = AppSettings.getBoolean(BusinessWhatsapp.this, "bpermission");
        // When the flag is false the pager gets no adapter here; one is set only after a
        // successful grant in onActivityResult.
        if (permission) {
            permissionLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // The images fragment is added first, so it is page 0 and the video fragment is page
            // 1.
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
            pagerAdapter.addFragmentWithTitle(new ImagesFragment(), "image");
            pagerAdapter.addFragmentWithTitle(new BusinessVideoFragment(), "video");
            viewPager.setAdapter(pagerAdapter);
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }

        businessButton.setOnClickListener(new OptionClickListener(this, 0));
        businessPermissionLayout.setOnClickListener(new OptionClickListener(this, 1));

        viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 0));

        photosTab.setOnClickListener(new OptionClickListener(this, 2));
        videosTab.setOnClickListener(new OptionClickListener(this, 3));
        backButton.setOnClickListener(new OptionClickListener(this, 4));
        if (AdManager.bannerAdLevel < 2)
            AdManager.getInstance(BusinessWhatsapp.this).showBanner((ViewGroup) this.findViewById(R.id.rlBannerAdLayout), (TextView) this.findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdId, AdManager.bannerAdType);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this screen's own request code is handled; a cancelled pick
        // leaves the permission panel up.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {

            Uri treeUri = data.getData();
            Log.e("onActivityResult: ", data.getData() + "");

            try {
                // If persisting the permission throws, nothing is stored and the panel stays
                // visible, because the exception is only printed.
                ContentResolver resolver = getContentResolver();
                // Taking a persistable read and write grant keeps access across restarts, which
                // lets a later onCreate rely on the saved flag.
                resolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                String stringUri = treeUri.toString();

                // The URI goes into the preferences from Preconditions and the flag into
                // AppSettings, both before the UI switches over.
                Preconditions.getPreferences(this).edit().putString("wb_tree_uri", stringUri).apply();
                AppSettings.putBoolean(BusinessWhatsapp.this, "bpermission", true);
                permissionLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);

                // A fresh adapter with the same two fragments, in the same order, as in onCreate.
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
                pagerAdapter.addFragmentWithTitle(new ImagesFragment(), "image");
                pagerAdapter.addFragmentWithTitle(new BusinessVideoFragment(), "video");
                viewPager.setAdapter(pagerAdapter);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so the DeferredAction with code 20 decides what happens after the
        // interstitial.
        AdManager.getInstance(BusinessWhatsapp.this).showInterstitial(new DeferredAction(BusinessWhatsapp.this, 20), AdManager.interstitialAdId, AdManager.interstitialBackupAdId, AdManager.interstitialAdType);

    }
}
