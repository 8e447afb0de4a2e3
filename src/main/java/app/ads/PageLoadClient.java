/*
 * WebView client that shows a progress bar on each page start, raises the WebView's render
 * priority, disables the content layout and starts a five-second ProgressTimer. That timer shows
 * the loading layout while it ticks and swaps back to the content when done. A finished page only
 * hides the progress bar. Each callback does its own work first and then calls through to
 * BrowserWebClient, which receives the AdManager.
 */
package app.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class PageLoadClient extends BrowserWebClient {
    public final WebView webView;
    public final ProgressBar progressBar;
    public final RelativeLayout contentLayout;
    public final RelativeLayout loadingLayout;
    public final int variant;

    public PageLoadClient(AdManager adManager, ProgressBar progressBar, WebView webView, RelativeLayout contentLayout, RelativeLayout loadingLayout, int variant) {
        super(adManager);
        this.variant = variant;
        this.progressBar = progressBar;
        this.webView = webView;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
    }

    /**
     * Finishing the page does not shorten the wait, because only the timer swaps the layouts back.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (this.variant) {
            default:
                this.progressBar.setVisibility(View.GONE);
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.variant) {
            default:
                this.progressBar.setVisibility(View.VISIBLE);
                this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                this.contentLayout.setEnabled(false);
                // A new timer starts on each page start and none is cancelled. With several
                // starts, the first timer to finish already shows and re-enables the content.
                new ProgressTimer(this, 5000, 0).start();
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }
}
