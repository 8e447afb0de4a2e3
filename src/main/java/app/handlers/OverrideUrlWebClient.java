/*
 * Makes the WebView itself load each URL it is asked to navigate to, then returns the default
 * result.
 */
package app.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class OverrideUrlWebClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
