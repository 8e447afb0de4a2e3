/*
 * Google Mobile Ads listener that records loads on AdManager flags: variant 0 sets firstAdLoaded
 * and variant 1 sets secondAdLoaded, while other variants defer to the base listener. Variant 3
 * logs load failures and swallows clicks instead of passing them to the base class.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobListener extends AdListener {
    public final int variant;
    public final AdManager owner;

    public AdMobListener(AdManager adManager, int variant) {
        super();
        this.variant = variant;
        this.owner = adManager;
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 3:
                return;
            default:
                super.onAdClicked();
        }
    }



    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Variants other than 0, 1 and 3 fall out of the switch with no action on failure, not
        // even the base call.
        switch (this.variant) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                return;
            case 3:
                Log.e("Failed", loadAdError + "");
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        // A failed load never clears these flags, so once set they stay true.
        switch (this.variant) {
            case 0:
                this.owner.firstAdLoaded = true;
                return;
            case 1:
                this.owner.secondAdLoaded = true;
                return;
            default:
                super.onAdLoaded();
        }
    }

}
