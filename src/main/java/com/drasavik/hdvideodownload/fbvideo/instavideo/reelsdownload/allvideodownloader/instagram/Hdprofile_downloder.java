/*
 * Shows a large profile image from the URL in the "hdimg" intent extra, loaded with Glide, and
 * hands the same URL to DataClickListener on the download button. The saved locale is applied
 * before setContentView so that inflated views pick up the chosen language, and a banner ad is
 * requested when the configured banner type is below 4. onBackPressed never calls super; it passes
 * a ScreenChangeAction to the interstitial ad call, and the platform back behaviour stays
 * reachable from outside through callSuperBackPressed.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.handlers.DataClickListener;

import com.bumptech.glide.Glide;
import app.handlers.ScreenChangeAction;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import compat.ClickHandler;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;

public class Hdprofile_downloder extends AppCompatActivity {
    public static final int NONE = 0;
    public ImageView out_buton, hdprofileimg;
    public RelativeLayout rl_downloadhdprofile;

    /**
     * Static bridge to the platform back handling that onBackPressed overrides; it forwards to the
     * private superOnBackPressed because super can only be called from inside the class.
     */
    public static void callSuperBackPressed(Hdprofile_downloder activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Attempt to show an interstitial ad before proceeding with the default back action.
        AdManager.getInstance(this).showInterstitialAd(new ScreenChangeAction(this, 19), AdManager.interstitialAdUnit, AdManager.interstitialFallbackUnit, AdManager.interstitialAdConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView; applied after inflation, the layout's strings would already
        // be resolved in the old language.
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_hdprofile_downloder);
        if (AdManager.bannerAdType < 4) {
            AdManager.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.rl_native_bannner_ad), (TextView) findViewById(R.id.tv_native_banner_ad), AdManager.bannerAdUnit, AdManager.bannerAdConfig);

        }
        // Initialize views
        hdprofileimg = findViewById(R.id.hdprofile);
        rl_downloadhdprofile = findViewById(R.id.downloadhdprofile);
        out_buton = findViewById(R.id.back);

        // HD image URL passed by the previous screen
        String hdImageUrl = getIntent().getStringExtra("hdimg");

            // Load the image from the URL using Glide.
            Glide.with(this)
                    .load(hdImageUrl)
                    .into(hdprofileimg);

        // Set the download button to work on the URL you have.
        rl_downloadhdprofile.setOnClickListener(new DataClickListener(this,11,hdImageUrl));

        out_buton.setOnClickListener(new ClickHandler(this,20));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
