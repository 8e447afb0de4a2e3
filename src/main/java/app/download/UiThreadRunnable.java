/*
 * Each instance carries a kind code and a target object; run switches on the kind and casts the
 * target to the class that kind expects, so a mismatched pair fails with ClassCastException when
 * it runs.
 */
package app.download;

import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;

import app.handlers.ConsentRequestHandler;

/**
 * Runnables of shape (target, kind), posted to the UI thread: the browser's download
 * button after a video was found (21, 23), the end of a page load (22), and the splash going on
 * when no splash ad is shown (24).
 */
public final class UiThreadRunnable implements Runnable {
    /**
     * 21 and 23 enable the download button, 22 ends a page load, and every other value drives the
     * splash.
     */
    public final int kind;
    /**
     * Its class depends on kind: PageSourceCallback for 21, SearchBrowserActivity for 22,
     * VideoSniffer for 23, ConsentRequestHandler for anything else.
     */
    public final Object target;

    public UiThreadRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21:
                // The page's og:video is in the resource list.
                SearchBrowserActivity.enableDownloadButton(((PageSourceCallback) this.target).activity);
                return;
            case 22: {
                // Half a second after the page finished: the progress bar goes and the page
                // counts as loaded, so onPageFinished does its work once per page.
                SearchBrowserActivity activity = (SearchBrowserActivity) this.target;
                activity.loadingProgress.setVisibility(View.GONE);
                activity.pageLoaded = true;
                return;
            }
            case 23:
                // A sniffed video was added to the resource list.
                SearchBrowserActivity.enableDownloadButton(((VideoSniffer) this.target).webClient.activity);
                return;
            // 24 and any kind without its own case: no splash ad was shown, so the splash opens
            // the next screen, as it does when the ad is dismissed.
            default:
                ((ConsentRequestHandler) this.target).splash.openNextScreen();
        }
    }
}
