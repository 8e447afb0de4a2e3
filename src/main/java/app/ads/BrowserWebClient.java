/*
 * A WebViewClient that holds the AdManager it was built with and keeps every WebViewClient page
 * callback at its default behaviour.
 */
package app.ads;

import android.webkit.WebViewClient;

/**
 * The WebView client of the ad manager's web pages.
 */
public class BrowserWebClient extends WebViewClient {
    public final AdManager adManager;

    public BrowserWebClient(AdManager adManager) {
        this.adManager = adManager;
    }
}
