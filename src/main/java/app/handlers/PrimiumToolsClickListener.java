/*
 * Routes clicks on the premium tools screen. Indices 0 and 1 show an ad first and continue from
 * its callback, and any other index goes back.
 */
package app.handlers;

import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Primiumtools_Activity;

import app.ads.AdManager;

public final class PrimiumToolsClickListener implements View.OnClickListener {

    public final int index;
    public final Primiumtools_Activity activity;

    public PrimiumToolsClickListener(Primiumtools_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // The callback receives this listener; NavigationHandler mode 0 reaches the
                // activity through its activity field and opens Dpgenretor_main.
                AdManager.getInstance(activity).showAd(new NavigationHandler(this, 0), AdManager.adPrimaryId, AdManager.adSecondaryId, AdManager.adMode);
                return;
            }
            case 1: {
                AdManager.getInstance(activity).showAd(new ScreenChangeAction(this, 6), AdManager.adPrimaryId, AdManager.adSecondaryId, AdManager.adMode);
                return;
            }
            default: {
                activity.onBackPressed();
                return;
            }
        }
    }
}
