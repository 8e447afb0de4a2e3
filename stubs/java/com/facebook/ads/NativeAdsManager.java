package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the Facebook Audience Network class com.facebook.ads.NativeAdsManager (loads a
// batch of native ads). No ad ever fills: loadAds reports an error to the listener later on the
// main thread.
public class NativeAdsManager {
    private Listener listener;

    /**
     * All three arguments are ignored, while the SDK's manager requests up to numAdsRequested ads
     * for the placement.
     */
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError(AdError.NO_FILL);
                }
            }
        });
    }

    /** How many distinct ads the last load brought: none, since nothing fills. */
    public int getUniqueNativeAdCount() {
        return 0;
    }

    /** The next loaded ad, or null when there is none (always, here). */
    public NativeAd nextNativeAd() {
        return null;
    }

    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
