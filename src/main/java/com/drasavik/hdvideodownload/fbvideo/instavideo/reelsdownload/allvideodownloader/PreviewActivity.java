/*
 * Shows one downloaded item full-screen, choosing a video player or an image view from the
 * launching intent's extras. onCreate applies the saved locale before inflating the layout, may
 * request a banner ad, and then fills exactly one of the two views while hiding the other. The
 * item's location is kept in mediaUrl. Back presses and the back icon both go through ad and
 * handler objects instead of the default back handling.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.handlers.ScreenChangeAction;

import compat.ClickHandler;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;
import app.handlers.PreviewCompletionListener;
import app.handlers.PreviewPreparedListener;

public class PreviewActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public String mediaUrl;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so the activity does not close by itself here; the
        // ScreenChangeAction is handed to AdManager together with the back-interstitial ids and
        // the network setting.
        AdManager.getInstance(this).showInterstitialAd(new ScreenChangeAction(this, 5), AdManager.backInterstitialId, AdManager.interstitialAdNetwork, AdManager.interstitialBackupId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_preview);
        // The banner is requested only while the shared state is below 4; for example, state 3
        // requests it and state 4 leaves the ad area untouched.
        if (AdManager.bannerAdState < 4) {
            AdManager.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.rl_native_bannner_ad), (TextView) findViewById(R.id.tv_native_banner_ad), AdManager.bannerAdId, AdManager.bannerBackupId);
        }
        ImageView imageView = (ImageView) findViewById(R.id.img);
        View back = (ImageView) findViewById(R.id.back);
        VideoView video_full = (VideoView) findViewById(R.id.video_full);
        back.setOnClickListener(new ClickHandler(this, 12));
        Intent intent = getIntent();
        // The "data" extra is used unchanged, both as a video URI and as a Glide load source.
        mediaUrl = intent.getStringExtra("data");
        // A missing "isVideo" extra counts as false, so the image branch is taken.
        if (intent.getBooleanExtra("isVideo", false)) {
            video_full.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(video_full);
            video_full.setMediaController(mediaController);
            video_full.setVideoURI(Uri.parse(mediaUrl));
            video_full.setOnPreparedListener(new PreviewPreparedListener());
            video_full.setOnCompletionListener(new PreviewCompletionListener());
            // The early return keeps the image branch below from also running and reversing the
            // visibility just set.
            return;
        }
        video_full.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // Glide loads the same string into the image view, tied to this activity's lifecycle.
        Glide.with(this).load(mediaUrl).into(imageView);
    }
}
