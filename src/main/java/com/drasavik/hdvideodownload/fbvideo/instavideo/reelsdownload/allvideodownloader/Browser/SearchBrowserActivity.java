/*
 * Shows one web page in an in-app WebView, opened from the "url" and "title" extras of the
 * launching intent, with a cancel button and a download button that starts disabled. Page events
 * go to a BrowserWebViewClient, and both buttons share BrowserClickListener, told apart by codes 0
 * and 1. Each of these is built with this activity, so it can reach the public fields. The static
 * enableDownloadButton turns the download button on only once the shared AppData.resourceHolder
 * holds at least one video file. Back first walks the WebView history; at its start, it hands a
 * DeferredAction with code 18 to the interstitial.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.common.DeferredAction;
import app.ads.AdManager;
import app.ads.ProgressTimer;
import app.download.BrowserClickListener;
import app.download.BrowserWebViewClient;
import app.download.AppData;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelResourceHolder;

public class SearchBrowserActivity extends AppCompatActivity {
    public static final int BLANK_UNUSED_FLAG = 0;
    public SearchBrowserActivity selfActivity;
    public WebView webView;
    public LinearProgressIndicator loadingProgress;
    public TextView titleView;
    public String currentUrl = "";
    public SSLSocketFactory sslSocketFactory;
    public FloatingActionButton downloadButton;
    public Boolean downloadEnabled;
    public ImageView cancelButton;
    public ProgressTimer progressTimer;
    public boolean pageLoaded;

    @SuppressLint({"MissingInflatedId", "SetJavaScriptEnabled"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_search_browser);
        selfActivity = this;
        sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        loadingProgress = findViewById(R.id.loadingPageProgress);
        webView = (WebView) findViewById(R.id.simpleWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // File URLs may not read other files or other origins, while JavaScript and DOM storage
        // for the page stay on.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The client is given this activity, so its page callbacks can use the public progress
        // bar, title and button fields.
        webView.setWebViewClient(new BrowserWebViewClient(this));
        titleView = (TextView) findViewById(R.id.tvTitle);
        downloadButton = findViewById(R.id.download_fab);
        downloadButton.bringToFront();
        cancelButton = findViewById(R.id.btn_search_cancel);
        downloadEnabled = Boolean.FALSE;
        Bundle b = getIntent().getExtras();
        // Without extras nothing is loaded and currentUrl stays the empty string; a bundle without
        // a "url" key leaves currentUrl null.
        if (b != null) {
            String url = b.getString("url");
            String title = b.getString("title");
            currentUrl = url;
            webView.loadUrl(url);
            titleView.setText(title);
        }
        cancelButton.setOnClickListener(new BrowserClickListener(this, 0));
        downloadButton.setOnClickListener(new BrowserClickListener(this, 1));
        // Called last, so the button starts off whatever state the layout gave it.
        disableDownloadButton();
    }



    /**
     * Static bridge to the private superOnBackPressed, letting code outside the class run the
     * plain framework back step.
     */
    public static void callSuperOnBackPressed(SearchBrowserActivity activity) {
        activity.superOnBackPressed();
    }

    // Runs the framework back handling without the interstitial step
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {

        // Each press pops one history entry; the ad step runs only when the WebView has no history
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            AdManager.getInstance(SearchBrowserActivity.this).showInterstitial(new DeferredAction(SearchBrowserActivity.this, 18), AdManager.interstitialAdId, AdManager.interstitialBackupAdId, AdManager.interstitialAdType);

        }
    }



    /**
     * Enables but never disables: with an empty video list the button keeps its current state.
     * AppData.resourceHolder must be set before this call, since it is dereferenced directly.
     */
    public static void enableDownloadButton(SearchBrowserActivity activity) {
        ModelResourceHolder resourceHolder = AppData.resourceHolder;
        if (resourceHolder.getVideoFiles().size() > 0) {
            activity.downloadButton.setEnabled(true);
            activity.downloadButton.setClickable(true);
        }

    }

    /**
     * Clears downloadEnabled if it is set and turns the button off. The Boolean is unboxed here,
     * so it must be non-null; onCreate sets it to FALSE before calling this.
     */
    public final void disableDownloadButton() {
        if (downloadEnabled)
            downloadEnabled = !downloadEnabled;
        downloadButton.setEnabled(false);
        downloadButton.setClickable(false);
    }

}
