/*
 * Builds the downloader hub screen. It applies the saved language, shows or hides each platform
 * entry from the AdManager flags, and wires each entry so that its navigation runs inside the
 * callback handed to AdManager.showInterstitial. Most entries start their target activity and then
 * finish this one, so the hub is not left on the back stack. The Instagram entry depends on
 * isInstagramLoggedIn, which onCreate reads once from PrefsStore, to choose between the Instagram
 * screen and the login screen. Back presses take the same interstitial path and lead to the
 * Instagram screen.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.instagram.net.PrefsStore;

import app.ads.AdManager;

import app.handlers.DownloaderClickListener;
import app.handlers.LocalizedApplication;
import app.handlers.NavigationCallback;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.BusinessWhatsapp.BusinessWhatsapp;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin.LinkedinActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Whatsapp;

public class Video_downloader extends AppCompatActivity {
    public ClipboardManager clipboardManager;
    public LinearLayout searchDownLayout,whatsappLayout,instaPasteLayout,linkedinLayout,businessWhatsappLayout;
    public ImageView backButton;
    public EditText linkEditText;
    /**
     * Read once in onCreate, so a login that happens while this screen stays open is not seen
     * until onCreate runs again.
     */
    public boolean isInstagramLoggedIn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so that the layout is inflated in the saved
        // language.
        String languageCode = LocalizedApplication.getSavedLanguage(this);
        LocalizedApplication.setAppLocale(this, languageCode);
        setContentView(R.layout.activity_video_downloader);

        // Each section is visible only when its flag equals exactly 1; any other value, such as 0
        // or 2, hides it.
        if (AdManager.showInstagram == 1) {
            findViewById(R.id.llInsta).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llInsta).setVisibility(View.GONE);
        }

        if (AdManager.showFacebook == 1) {
            findViewById(R.id.llfb).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llfb).setVisibility(View.GONE);
        }

        if (AdManager.showWhatsapp == 1) {
            findViewById(R.id.img_whatsapp).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.img_whatsapp).setVisibility(View.GONE);
        }

        if (AdManager.showBusinessWhatsapp == 1) {
            findViewById(R.id.businesswhatsapp).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.businesswhatsapp).setVisibility(View.GONE);
        }

        if (AdManager.showLinkedin == 1) {
            findViewById(R.id.linkedin).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.linkedin).setVisibility(View.GONE);
        }

        if (AdManager.showSearch == 1) {
            findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llSearch).setVisibility(View.GONE);
        }

        // The WhatsApp, LinkedIn and business WhatsApp fields hold the same views whose visibility
        // was set above, so a hidden entry keeps its listener but cannot be tapped.
        this.linkEditText = findViewById(R.id.E_text);
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        this.searchDownLayout = findViewById(R.id.Search_down);
        this.whatsappLayout = findViewById(R.id.img_whatsapp);
        this.instaPasteLayout = findViewById(R.id.Insta_paste);
        this.linkedinLayout = findViewById(R.id.linkedin);
        this.backButton = findViewById(R.id.back);
        this.businessWhatsappLayout = findViewById(R.id.businesswhatsapp);
        // Defaults to false when the "Instagram_login" key was never stored, which sends a first
        // tap on the Instagram entry to the login screen.
        isInstagramLoggedIn = PrefsStore.getInstance(this).prefs.getBoolean("Instagram_login", false);
        backButton.setOnClickListener(v -> onBackPressed());
        // The paste button and the search entry both use DownloaderClickListener and differ only
        // in the int argument: 2 here, 5 for search.
        findViewById(R.id.btn_paste).setOnClickListener(new DownloaderClickListener(this, 2));
        // Navigation lives in the callback, so nothing starts unless AdManager calls it. The
        // finish() after startActivity closes the hub.
        businessWhatsappLayout.setOnClickListener(v ->
                AdManager.getInstance(Video_downloader.this).showInterstitial(() -> {
                    Intent intent = new Intent(Video_downloader.this, BusinessWhatsapp.class);
                    startActivity(intent);
                    finish();
                }, AdManager.clickInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary)
        );

        instaPasteLayout.setOnClickListener(v -> {
            if (isInstagramLoggedIn) {
                AdManager.getInstance(Video_downloader.this).showInterstitial(() -> {
                    Intent intent = new Intent(Video_downloader.this, Instagram.class);
                    startActivity(intent);
                    finish();
                }, AdManager.clickInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
            } else {
                AdManager.getInstance(Video_downloader.this).showInterstitial(() -> {
                    Intent intent = new Intent(Video_downloader.this, Insta_login.class);
                    // Passes "InstaPasteDownload" under the "name" extra to tell the login screen
                    // which flow opened it.
                    intent.putExtra("name", "InstaPasteDownload");
                    startActivity(intent);
                    finish();
                }, AdManager.clickInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
            }
        });

        whatsappLayout.setOnClickListener(v ->
                AdManager.getInstance(Video_downloader.this).showInterstitial(() -> {
                    Intent intent = new Intent(Video_downloader.this, Whatsapp.class);
                    startActivity(intent);
                    finish();
                }, AdManager.clickInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary)
        );

        linkedinLayout.setOnClickListener(v ->
                AdManager.getInstance(Video_downloader.this).showInterstitial(() -> {
                    Intent intent = new Intent(Video_downloader.this, LinkedinActivity.class);
                    startActivity(intent);
                    finish();
                }, AdManager.clickInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary)
        );

        // Unlike the other entries, search does not finish this activity; once the callback fires,
        // it runs the listener with the tapped view.
        searchDownLayout.setOnClickListener(v ->
                AdManager.getInstance(Video_downloader.this).showInterstitial(() -> {
                    new DownloaderClickListener(Video_downloader.this, 5).onClick(v);
                }, AdManager.clickInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary)
        );
        // The banner loads only when adsLevel is below 3: level 2 shows it, while level 3 or
        // higher leaves the banner area untouched.
        if (AdManager.adsLevel < 3) {
            ViewGroup bannerAdLayout = findViewById(R.id.rlBannerAdLayout);
            TextView tvBannerSpaceForAds = findViewById(R.id.tvBannerSpaceForAds);
            AdManager.getInstance(Video_downloader.this).showBanner(bannerAdLayout, tvBannerSpaceForAds, AdManager.bannerPrimary, AdManager.bannerSecondary);

        }
    }

    /**
     * Replaces the default back behaviour. It uses the back interstitial type, then opens the
     * Instagram screen and finishes this one.
     */
    @Override
    public final void onBackPressed() {
        AdManager.getInstance(Video_downloader.this).showInterstitial(() -> {
            Intent intent = new Intent(Video_downloader.this, Instagram.class);
            startActivity(intent);
            finish();
        }, AdManager.backInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
    }
    /**
     * Takes a View so it can act as a click handler; the navigation itself is left to
     * NavigationCallback with argument 1.
     */
    public void Facebookpage(View view) {
        AdManager.getInstance(Video_downloader.this).showInterstitial(new NavigationCallback(this, 1), AdManager.clickInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
    }
    /**
     * Does the same as a logged-in tap on the Instagram entry, but without the login check.
     */
    public void instagrampage(View view) {
        AdManager.getInstance(Video_downloader.this).showInterstitial(() -> {
            Intent intent = new Intent(Video_downloader.this, Instagram.class);
            startActivity(intent);
            finish();
        }, AdManager.clickInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
    }
}
