/*
 * Login screen. It clears all WebView cookies, then opens the mobile Facebook site in a WebView
 * with JavaScript, DOM storage and zoom enabled and a fixed old Android browser user agent.
 * LoginWebViewClient in mode 2 handles the page loads, and back shows an interstitial before
 * NavigationHandler mode 13 runs.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import app.handlers.NavigationHandler;

import android.webkit.WebChromeClient;
import app.login.LoginWebViewClient;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public class Facebook_login extends AppCompatActivity {
    public WebView webView;

    public String pageUrl;

    @Override
    public final void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(new NavigationHandler(this, 13), AdManager.interstitialPrimaryId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_facebook_login);
        this.webView = (WebView) findViewById(R.id.webview);
        // Clearing cookies first means no earlier session is reused. The call runs asynchronously,
        // and no callback is passed.
        CookieManager.getInstance().removeAllCookies(null);
        this.webView.loadUrl("https://m.facebook.com/");
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // A fixed legacy mobile user agent replaces the device default for every page this WebView
        // loads.
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.getSettings().setDomStorageEnabled(true);
        // The cache is cleared as well as the cookies, so earlier page content is not served from
        // cache.
        this.webView.clearCache(true);
        this.webView.setWebViewClient(new LoginWebViewClient(this, 2));
        this.webView.setWebChromeClient(new WebChromeClient());
    }
}
