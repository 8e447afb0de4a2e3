package app.common;

import android.app.Activity;
import android.content.Intent;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.BusinessWhatsapp.BusinessWhatsapp;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.WebSiteActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Video_downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_subcetegory;
import com.google.android.gms.internal.ads.nt0;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.handlers.MainMenuClickListener;
import app.hashtag.PositionListener;
import app.measurement.CallbackDispatcher;

/**
 * App actions of shape (target, type), types 18 to 29: what runs after the ad step of a back press
 * or a menu entry (onComplete), and a picked hashtag subcategory (onPositionSelected).
 */
public final class DeferredAction implements ActionCallback, PositionListener {

    public final Object target;
    public final int type;

    public DeferredAction(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onComplete() {
        switch (type) {
            case 18:
                // Search browser with no page history left.
                SearchBrowserActivity.callSuperOnBackPressed((SearchBrowserActivity) target);
                return;
            case 19:
                // Secure_browser is opened from MainActivity, which finishes.
                backTo((Activity) target, MainActivity.class);
                return;
            case 20:
                // BusinessWhatsapp is opened from Video_downloader, which finishes.
                backTo((BusinessWhatsapp) target, Video_downloader.class);
                return;
            case 21:
                // A locked frame with no rewarded ad configured: the frame unlocks after the
                // interstitial, as after a granted reward.
                new CallbackDispatcher(target, 15).onRewardResult(true);
                return;
            case 22:
                // A frame album goes back to the category list under it.
                ((Activity) target).finish();
                return;
            case 23:
            case 26:
            case 28:
                // Frame categories, hashtags and languages are opened from MainActivity, which
                // finishes.
                backTo((Activity) target, MainActivity.class);
                return;
            // 29 and any type without its own case: MainActivity's web entry.
            default: {
                MainActivity activity = ((MainMenuClickListener) target).activity;
                activity.startActivity(new Intent(activity, WebSiteActivity.class));
                activity.finish();
            }
        }
    }

    /**
     * Type 27: a picked hashtag subcategory; its tags open after the ad step (nt0 type 23).
     */
    @Override
    public final void onPositionSelected(int position) {
        Hastag_subcetegory activity = (Hastag_subcetegory) target;
        AdManager.get(activity).showInterstitial(new nt0(this, position, 23), AdManager.p0, AdManager.v0, AdManager.E0);
    }

    private static void backTo(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
