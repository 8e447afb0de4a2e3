/*
 * Loads an app-open ad for immediate display. A loaded ad gets a FullScreenAdCallback in mode 0
 * and is shown at once on the manager's current activity, while a failure schedules the consent
 * check and starts a new load. The public fields let that callback reach the same manager and
 * helper.
 */
package app.handlers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.vf_open_app_manager;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final vf_open_app_manager manager;
    public final ConsentRequestHandler helper;

    public AppOpenLoadCallback(vf_open_app_manager manager, ConsentRequestHandler helper) {
        this.manager = manager;
        this.helper = helper;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        helper.scheduleConsentCheck();
        manager.loadAd();
    }

    @Override
    public final void onAdLoaded(AppOpenAd openAd) {
        super.onAdLoaded(openAd);
        // Mode 0 makes the callback cast its target back to this object.
        FullScreenAdCallback callback = new FullScreenAdCallback(this, 0);
        openAd.setFullScreenContentCallback(callback);
        openAd.show(manager.currentActivity);
    }
}
