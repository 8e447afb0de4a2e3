/*
 * Previews one saved file whose path comes in the "fileLoad" extra. A path containing "mp4" plays
 * in a VideoView with playback controls, and any other path is loaded into an ImageView through
 * Glide. The share, delete and back-arrow views get listeners built with this activity and an int
 * mode. The back key first goes through an interstitial ad, and callSuperBackPressed lets outside
 * code run the default back step.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import app.handlers.DataClickListener;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import app.handlers.NavigationHandler;
import app.ui.PreviewClickListener;

import com.bumptech.glide.Glide;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public class Previewactivity_whatsapp extends AppCompatActivity {

    /**
     * Public fields set in onCreate. Their click listeners receive this activity.
     */
    public LinearLayout shareButton, deleteButton;

    // Runs the default back navigation, bypassing the ad-wrapped override.
    public static void callSuperBackPressed(Previewactivity_whatsapp activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(
                new NavigationHandler(this, 20),
                AdManager.interstitialId,
                AdManager.interstitialIdAlt,
                AdManager.interstitialIdFallback
        );

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_previewwhatsapp);

        // The native banner is shown only while adFrequency is below 4.
        if (AdManager.adFrequency < 4) {
            ViewGroup nativeAdContainer = findViewById(R.id.rl_native_bannner_ad);
            TextView adPlaceholder = findViewById(R.id.tv_native_banner_ad);
            AdManager.getInstance(this).showNativeBanner(
                    nativeAdContainer, adPlaceholder,
                    AdManager.bannerAdId,
                    AdManager.bannerAdIdFallback
            );
        }

        ImageView imageView = findViewById(R.id.imageView);
        VideoView videoView = findViewById(R.id.videoView);
        shareButton = findViewById(R.id.sharebtn);
        deleteButton = findViewById(R.id.deletbtn);

        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new PreviewClickListener(this,0));

        String path = getIntent().getStringExtra("fileLoad");
        // Chooses by substring rather than by extension, so any path containing "mp4" anywhere
        // takes the video branch. The launching Intent must carry "fileLoad" for this call.
        if (path.contains("mp4")) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(path));


            // Anchoring the MediaController to the VideoView places the play, pause and seek
            // controls over the video. Playback starts immediately.
            MediaController mediaController = new MediaController(Previewactivity_whatsapp.this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.start();


        } else {
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            // Glide loads the same extra asynchronously, so the image can appear after onCreate
            // returns.
            Glide.with(Previewactivity_whatsapp.this)
                    .load(getIntent().getStringExtra("fileLoad"))
                    .into(imageView);
        }

        // The share listener gets the file path with mode 14. Delete and back both use
        // PreviewClickListener, told apart only by modes 1 and 0.
        shareButton.setOnClickListener(new DataClickListener(this, 14, path));


        deleteButton.setOnClickListener(new PreviewClickListener(this, 1));


    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
