/*
 * Opens the Instagram login page in a JavaScript-enabled WebView whose page loads go to
 * LoginWebViewClient. Before loading, onCreate clears the WebView cache and removes every stored
 * cookie so the page starts without an earlier session. getCookieValue lets code outside this
 * activity read one named cookie for a URL from the shared CookieManager. The back key routes
 * through an interstitial ad request with a NavigationHandler instead of the default handling.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import android.webkit.WebChromeClient;
import app.login.LoginWebViewClient;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;
import app.handlers.NavigationHandler;

public class Insta_login extends AppCompatActivity {


    public String sessionCookie;

    public WebView wv;

    /**
     * Splits the cookie string for the URL on ";" and returns the text after the first "=" of the
     * first entry that contains cookieName; for "a=1; sessionid=xyz" and "sessionid" the entry "
     * sessionid=xyz" gives "xyz". The match is by substring, not by exact name. Returns null when
     * the URL has no cookies or nothing matches.
     */
    public static String getCookieValue(String url, String cookieName) {
        String cookieValue = null;
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null && !cookies.isEmpty()) {
            String[] cookiesArray = cookies.split(";");
            for (String cookie : cookiesArray) {
                if (cookie.contains(cookieName)) {
                    cookieValue = cookie.split("=")[1];
                    break;
                }
            }
        }
        return cookieValue;
    }

    @Override
    public final void onBackPressed() {
        // Attempt to show an interstitial ad before proceeding with the default back action.
        AdManager.getInstance(this).showInterstitialAd(new NavigationHandler(this,15),
                AdManager.interstitialAdUnit,
                AdManager.interstitialFallbackUnit,
                AdManager.interstitialAdConfig
        );
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_insta_login);

        // Setup the WebView
        wv = findViewById(R.id.webview);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.clearCache(true);
        // The WebViewClient intercepts the Instagram page load
        wv.setWebViewClient(new LoginWebViewClient(this));

        // Start from a clean cookie state
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();

        // Loading the Instagram login URL
        String instagramLoginUrl = "https://www.instagram.com/accounts/login/";

        wv.loadUrl(instagramLoginUrl);

        wv.setWebChromeClient(new WebChromeClient());

    }
}
