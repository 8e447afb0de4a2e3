/*
 * Shows a finished profile picture taken from the static Select_photo_Activity.selectedBitmap,
 * together with a file path from the "img_path" extra. It offers delete, share and back through
 * SaveImageClickListener codes 0 to 2, which get this activity and so its public fields. A banner
 * shows while bannerAdLevel is below 3. The system back key passes a CallbackDispatcher with code
 * 19 to the interstitial.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import app.measurement.CallbackDispatcher;
import frames.SaveImageClickListener;

public class dp_saveimage extends AppCompatActivity {
    public ImageView profileImage;
    public LinearLayout deleteButton, shareButton;
    public String imagePath;
    public ImageView backButton;
    public static final int BLANK_UNUSED_FLAG = 0;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(dp_saveimage.this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_dp_saveimage);
        profileImage = findViewById(R.id.save_profile);
        deleteButton = findViewById(R.id.btn_delete);
        shareButton = findViewById(R.id.btn_share);
        backButton = findViewById(R.id.back);
        // The bitmap comes from a static field rather than the intent, so it must be set before
        // this screen starts; if it is null, the view shows no image.
        profileImage.setImageBitmap(Select_photo_Activity.selectedBitmap);
        // Kept in a public field for the click listeners; a missing extra gives null.
        imagePath = getIntent().getStringExtra("img_path");

        deleteButton.setOnClickListener(new SaveImageClickListener(dp_saveimage.this, 0));
        shareButton.setOnClickListener(new SaveImageClickListener(dp_saveimage.this, 1));
        backButton.setOnClickListener(new SaveImageClickListener(dp_saveimage.this, 2));
        // The banner shows only while bannerAdLevel is below 3.
        if (AdManager.bannerAdLevel < 3)
            AdManager.getInstance(dp_saveimage.this).showBanner((ViewGroup) this.findViewById(R.id.rlBannerAdLayout), (TextView) this.findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdId, AdManager.bannerAdType);
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so leaving depends on the CallbackDispatcher with code 19.
        AdManager.getInstance(dp_saveimage.this).showInterstitial(new CallbackDispatcher(dp_saveimage.this, 19), AdManager.interstitialAdId, AdManager.interstitialBackupAdId, AdManager.interstitialAdType);

    }
}
