/*
 * Tracks a full-screen app-open ad in one of two roles chosen by mode. In mode 0 the target is an
 * AppOpenLoadCallback: a closed ad moves the splash on, and a failed one schedules the consent
 * check, and both then reload. In any other mode the target is the vf_open_app_manager. Its static
 * isAdShowing flag is raised while the ad is up, and it is cleared along with the cached ad when
 * the ad closes.
 */
package app.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.vf_open_app_manager;

import app.ads.AdManager;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Its type must match mode, since each branch casts it and a mismatch throws
     * ClassCastException.
     */
    private final Object target;
    private final int mode;

    public FullScreenAdCallback(Object manager, int mode) {
        this.mode = mode;
        this.target = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                AppOpenLoadCallback loadCallback = (AppOpenLoadCallback) target;
                loadCallback.helper.splash.openNextScreen();
                loadCallback.manager.loadAd();
                break;
            default:
                AdManager.skipNextAppOpen = false;
                vf_open_app_manager mgr = (vf_open_app_manager) target;
                mgr.appOpenAd = null;
                vf_open_app_manager.isAdShowing = false;
                mgr.loadAd();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                AppOpenLoadCallback loadCallback = (AppOpenLoadCallback) target;
                loadCallback.helper.scheduleConsentCheck();
                loadCallback.manager.loadAd();
                break;
            default:
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                break;
            default:
                vf_open_app_manager.isAdShowing = true;
        }
    }
}
