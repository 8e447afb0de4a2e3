/*
 * Handles clicks on the browser screen, and the mode fixed at construction picks the action. Mode
 * 0 asks the AdManager singleton to show an ad with the static ad settings and a
 * CallbackDispatcher built with code 12. Any other mode opens a FileListDialog through the
 * activity's support fragment manager, under the tag "Videos".
 */
package app.download;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;

import app.ads.AdManager;
import app.measurement.CallbackDispatcher;

public final class BrowserClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchBrowserActivity activity;
    public BrowserClickListener(SearchBrowserActivity act, int viewMode) {
        this.mode = viewMode;
        this.activity = act;
    }
    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0 -> {
                AdManager adManager = AdManager.getInstance(activity);
                CallbackDispatcher cb = new CallbackDispatcher(activity, 12);
                adManager.showAd(cb,
                        AdManager.adUnitId,
                        AdManager.adEnabled,
                        AdManager.adInterval);
            }
            default -> {
                FileListDialog dialog = new FileListDialog();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, "Videos");
            }
        }
    }
}
