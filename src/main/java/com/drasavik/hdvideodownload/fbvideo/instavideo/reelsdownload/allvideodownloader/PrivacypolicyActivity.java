/*
 * Displays the privacy policy page in a WebView. The URL is read from a static field on AdManager,
 * and the view is configured with JavaScript, DOM storage, zoom and a custom user agent. Page
 * handling is delegated to PrivacyWebViewClient. Both the system back press and the back icon go
 * through app handlers rather than default finishing.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ScreenChangeAction;

import compat.ClickHandler;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;
import app.handlers.PrivacyWebViewClient;

public class PrivacypolicyActivity extends AppCompatActivity {

    public ImageView backButton;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        // The activity is not finished here; leaving depends on the ScreenChangeAction passed
        // along with the interstitial request.
        AdManager.getInstance(this).showInterstitialAd(new ScreenChangeAction(this, 7), AdManager.backInterstitialId, AdManager.interstitialAdNetwork, AdManager.interstitialBackupId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_privacypolicy);
        backButton = (ImageView) findViewById(R.id.back);
        webView = findViewById(R.id.webView);
        webView.loadUrl(AdManager.privacyPolicyUrl);
        // The settings below are applied on the same view right after loadUrl is issued.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        // The user agent is read from string resources, so it can be changed there without
        // touching code.
        webView.getSettings().setUserAgentString(getApplicationContext().getString(R.string.user_agent_string));
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        backButton.setOnClickListener(new ClickHandler(this, 13));
    }
}
