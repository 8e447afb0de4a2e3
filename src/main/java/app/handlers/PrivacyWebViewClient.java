/*
 * Keeps pages from the privacy policy host inside the activity's WebView and sends other links to
 * a custom tab. Both shouldOverrideUrlLoading overloads end in openInCustomTab, and its return
 * value tells the WebView whether the link was taken over. Every page start also raises the
 * WebView's render priority.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.browser.CustomTab;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.PrivacypolicyActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.browser.TabIntentBuilder;

public final class PrivacyWebViewClient extends WebViewClient {

    /**
     * activity and ownerActivity hold the same object: one supplies the WebView, the other serves
     * as the Context for building the tab.
     */
    public final PrivacypolicyActivity activity;
    public final PrivacypolicyActivity ownerActivity;

    public PrivacyWebViewClient(PrivacypolicyActivity activity) {
        this.activity = activity;
        this.ownerActivity = activity;
    }

    /**
     * Both hosts pass through String.valueOf, so a missing host becomes the text null, and two
     * URIs without hosts therefore count as a match.
     */
    public final boolean openInCustomTab(Uri uri) {
        // A substring match: any host containing privacyUrl's host stays here. Returning false lets the
        // WebView load the page itself.
        if (String.valueOf(uri.getHost()).contains(String.valueOf(Uri.parse(AdManager.privacyUrl).getHost()))) {
            return false;
        }

        TabIntentBuilder builder = new TabIntentBuilder();
        Context activity = ownerActivity;
        // The toolbar color comes from the string form of the white color resource, which is
        // parsed back into an int.
        builder.setToolbarColor(Color.parseColor(activity.getString(R.color.white)));
        builder.configure();

        // The built object is a CustomTab whose z field holds the Intent; its package is pinned
        // and its flags are replaced before launch.
        Object tabIntent = builder.build();
        ((Intent) ((CustomTab) tabIntent).z).setPackage("com.android.chrome");
        ((Intent) ((CustomTab) tabIntent).z).setFlags(1879048192);

        CustomTab tab = (CustomTab) tabIntent;
        Context ctx = activity;
        // Opens the clicked uri.
        tab.g(ctx, uri);
        return true;
    }

    /**
     * The WebView argument is not used; only the URL decides the result.
     */
    public final boolean handleUrl(WebView webView, String url) {
        return openInCustomTab(Uri.parse(url));
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Runs on every page start and does not call the superclass method.
        activity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return handleUrl(webView, str);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest resourceRequest) {
        return openInCustomTab(resourceRequest.getUrl());
    }
}
