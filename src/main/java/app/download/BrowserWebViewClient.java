/*
 * Drives the search browser's WebView and gathers downloadable media while pages load. Each page
 * start disables the download button, restarts the progress timer and replaces the shared AppData
 * resource holder, which drops the previous page's findings. Every loaded resource then starts a
 * VideoSniffer thread that probes it and adds hits to that holder. When the page finishes, the
 * progress bar completes and the download button is enabled. For facebook.com pages the page HTML
 * also goes to PageSourceCallback. Requests to ad hosts get empty bodies.
 */
package app.download;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelResourceHolder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.ProgressTimer;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BrowserWebViewClient extends WebViewClient {
    public final SearchBrowserActivity activity;
    public BrowserWebViewClient(SearchBrowserActivity act) {
        super();
        this.activity = act;
    }
    @Override
    public void onLoadResource(WebView webView, String resourceUrl) {
        AppCompatActivity contextWrapper = activity.selfActivity;
        String currentPage = activity.currentUrl;
        String pageAddress = currentPage.toLowerCase();
        String[] blockedSites = contextWrapper.getResources().getStringArray(R.array.ristricted_sites);
        boolean blockSite = false;
        // The first entry found in the address ends the scan, and no resource of a blocked page is
        // sniffed.
        for (String site : blockedSites) {
            if (pageAddress.contains(site)) {
                blockSite = true;
                break;
            }
        }
        if (!blockSite) {
            String pageUrl = webView.getUrl();
            String pageTitle = webView.getTitle();
            // A new thread starts for each resource, so many probes can run at once and all of
            // them write into the same holder.
            VideoSniffer videoSniffer = new VideoSniffer(this, activity.selfActivity, resourceUrl, pageUrl, pageTitle);
            videoSniffer.start();
        }
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        // The holder is created here if it is absent, so the title can always be stored.
        if (AppData.resourceHolder == null) {
            AppData.resourceHolder = new ModelResourceHolder();
        }
        AppData.resourceHolder.setPageTitle(view.getTitle());

        if (!activity.pageLoaded) {
            // A failure to cancel, such as a timer that was never set, is ignored so that the
            // remaining finish steps still run.
            try {
                activity.progressTimer.cancel();
            } catch (Exception e) {
            }
            activity.loadingProgress.setProgress(100);
            // The runnable with code 22 is posted 500 ms later on the looper of the calling
            // thread.
            Handler handler = new Handler(Looper.myLooper());
            UiThreadRunnable task = new UiThreadRunnable(activity, 22);
            handler.postDelayed(task, 500);
            SearchBrowserActivity.enableDownloadButton(activity);
            if (activity.currentUrl.contains("facebook.com")) {
                PageSourceCallback callback = new PageSourceCallback(activity);
                // The script returns the markup of the whole html element, and the WebView hands
                // it to the callback as a JSON-encoded string.
                activity.webView.evaluateJavascript("(function() {return document.getElementsByTagName('html')[0].outerHTML;})();", callback);
            }
            // The download button shakes with a Tada animation, 300 ms per run repeated five
            // times, but only when enabling it took effect.
            if (activity.downloadButton.isEnabled()) {
                YoYo.with(Techniques.Tada)
                        .duration(300)
                        .repeat(5)
                        .playOn(activity.findViewById(R.id.download_fab));
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.disableDownloadButton();
        activity.loadingProgress.setProgress(0);
        // A fresh ProgressTimer is made on every page start, and it replaces the reference that
        // onPageFinished later cancels.
        activity.progressTimer = new ProgressTimer(activity, 1100, 2);
        activity.progressTimer.start();
        activity.loadingProgress.setVisibility(View.VISIBLE);
        activity.pageLoaded = false;
        super.onPageStarted(view, url, favicon);
        // Sniffer threads read AppData.resourceHolder when they save, so one still running from
        // the old page adds to this new holder.
        AppData.resourceHolder = new ModelResourceHolder();
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String adUrl = request.getUrl().toString();
        // Requests to ad hosts are answered with an empty response
        HashSet<Pattern> adUrlPatterns = new HashSet<>();
        adUrlPatterns.add(Pattern.compile(".*doubleclick\\.net.*"));
        adUrlPatterns.add(Pattern.compile(".*googlesyndication\\.com.*"));
        adUrlPatterns.add(Pattern.compile(".*ads\\.example\\.com.*"));
        adUrlPatterns.add(Pattern.compile(".*advertising\\.com.*"));
        adUrlPatterns.add(Pattern.compile(".*ad\\.google\\.com.*"));
        adUrlPatterns.add(Pattern.compile(".*ad\\.service\\.provider\\.com.*"));
        adUrlPatterns.add(Pattern.compile(".*ad\\.anotherprovider\\.com.*"));
        adUrlPatterns.add(Pattern.compile(".*ad\\.thirdprovider\\.com.*"));
        adUrlPatterns.add(Pattern.compile(".*ads\\.trackingprovider\\.com.*"));
        adUrlPatterns.add(Pattern.compile(".*\\.vast.*"));
        for (Pattern pattern : adUrlPatterns) {
            Matcher matcher = pattern.matcher(adUrl);
            if (matcher.matches()) {
                // The empty text/plain body replaces the ad resource, so the page receives no
                // content for it.
                return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream("".getBytes()));
            }
        }
        // Requests that match no pattern take the default path, which lets the WebView load them
        // normally.
        return super.shouldInterceptRequest(view, request);
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Navigation is left to the default, so links open inside this WebView.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
