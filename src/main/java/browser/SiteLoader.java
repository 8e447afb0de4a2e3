/*
 * An ActionCallback that, once the ad step finishes, launches the search browser activity with the
 * page address and title as intent extras.
 */
package browser;

import android.app.Activity;
import android.content.Intent;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;

import app.ads.ActionCallback;

/**
 * After the ad step of a site button (kind 5): the site opens in the search browser, which reads
 * the "url" and "title" extras. The browser's back leaves it for this screen again.
 */
public final class SiteLoader implements ActionCallback {
    /**
     * The launching activity is held until the ad step ends so that startActivity has a context to
     * start from.
     */
    public final Activity activity;
    public final String title;
    public final String url;
    public final int kind;

    public SiteLoader(Activity activity, String title, String url, int kind) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        // Both extras are put even when url or title is null.
        activity.startActivity(new Intent(activity, SearchBrowserActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
