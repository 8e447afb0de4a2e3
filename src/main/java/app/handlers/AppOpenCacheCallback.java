/*
 * Receives the result of an app-open ad load and keeps a loaded ad on the manager together with
 * the time it arrived.
 */
package app.handlers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.vf_open_app_manager;

import java.util.Date;

public final class AppOpenCacheCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final vf_open_app_manager manager;

    public AppOpenCacheCallback(vf_open_app_manager manager) {
        this.manager = manager;
    }

    /**
     * A failed load leaves the manager's previous appOpenAd and loadTime untouched.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdLoaded(AppOpenAd openAd) {
        manager.appOpenAd = openAd;
        // Stored as milliseconds since the epoch.
        manager.loadTime = new Date().getTime();
    }
}
