/*
 * Handles one click in one of two ways, chosen by mode. Modes 0 and 1 dismiss the dialog, raise
 * AdManager's static skipNextAppOpen flag, and open the URL at index in the link list in a custom
 * tab. If anything in that attempt throws, they hand the URL to the manager's openUrl instead. Any
 * other mode checks AdManager's static switches and shows a rewarded ad, loading one behind a
 * blocking dialog when none is held, or else requests an interstitial. Both ad routes report back
 * through objects built around this listener.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.ads.AdManager;
import app.ads.RewardedContentCallback;
import app.ads.RewardedLoadCallback;
import app.browser.TabIntentBuilder;
import app.common.DeferredAction;
import app.dpgenerator.DpItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.browser.CustomTab;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.vf_open_app_manager;

import app.measurement.CallbackDispatcher;

import compat.RewardEarnedHandler;

import java.util.ArrayList;

/**
 * The constructor used decides the types behind owner and data, and onClick casts them without
 * checks, so a mode must be paired with the matching constructor.
 */
public final class AdClickListener implements View.OnClickListener {
    /**
     * An ArrayList of URLs for modes 0 and 1, or a DpItem when the second constructor builds the
     * listener.
     */
    public final Object data;
    public final Dialog dialog;
    public final int index;
    /**
     * A vf_open_app_manager for modes 0 and 1, whose currentActivity hosts the tab; a
     * CallbackDispatcher whose target feeds AdManager.getInstance in the ad branch.
     */
    public final Object owner;
    /**
     * 0 and 1 take the link branch and every other value takes the ad branch; the second
     * constructor always stores 2.
     */
    public final int mode;

    public AdClickListener(vf_open_app_manager outer, Dialog dialog, ArrayList links, int index, int mode) {
        this.mode = mode;
        this.owner = outer;
        this.dialog = dialog;
        this.data = links;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Open the link in a Chrome custom tab, falling back to the manager's own opener
                dialog.dismiss();
                // The flag is raised before the tab is attempted, so it is already set whether the
                // tab or the fallback ends up opening the link.
                AdManager.skipNextAppOpen = true;
                try {
                    TabIntentBuilder builder = new TabIntentBuilder();
                    builder.setToolbarColor(Color.parseColor(((vf_open_app_manager) owner).currentActivity.getString(R.color.white)));
                    builder.showTitle();
                    CustomTab customTabsIntent = builder.build();
                    ((Intent) customTabsIntent.z).setPackage("com.android.chrome");
                    ((Intent) customTabsIntent.z).setFlags(1879048192);
                    customTabsIntent.g(((vf_open_app_manager) owner).currentActivity, Uri.parse(String.valueOf(((ArrayList) data).get(index))));
                } catch (Exception e2) {
                    // Any exception from the try block lands here, such as Color.parseColor
                    // rejecting the resource string. The same list element, cast to String, then
                    // goes to the manager's static openUrl.
                    vf_open_app_manager.openUrl(((vf_open_app_manager) owner), (String) ((ArrayList) data).get(index));
                }
                break;
            // Mode 1 runs the same steps as mode 0.
            case 1:
                dialog.dismiss();
                AdManager.skipNextAppOpen = true;
                try {
                    TabIntentBuilder builder = new TabIntentBuilder();
                    builder.setToolbarColor(Color.parseColor(((vf_open_app_manager) owner).currentActivity.getString(R.color.white)));
                    builder.showTitle();
                    CustomTab customTabsIntent = builder.build();
                    ((Intent) customTabsIntent.z).setPackage("com.android.chrome");
                    ((Intent) customTabsIntent.z).setFlags(1879048192);
                    customTabsIntent.g(((vf_open_app_manager) owner).currentActivity, Uri.parse(String.valueOf(((ArrayList) data).get(index))));
                } catch (Exception e2) {
                    vf_open_app_manager.openUrl(((vf_open_app_manager) owner), (String) ((ArrayList) data).get(index));
                }
                break;
            default:
                // Show a rewarded ad when enabled, otherwise fall back to an interstitial
                if (AdManager.rewardedPlacementId != null && AdManager.rewardedEnabled == 1 && AdManager.adsEnabled == 1) {
                    // The owner must be a CallbackDispatcher whose target is a Dp_sub_genertor,
                    // which is the pairing the second constructor sets up.
                    AdManager adManager = AdManager.getInstance(((Dp_sub_genertor) ((CallbackDispatcher) owner).target));
                    // This one callback is shared by the content callback, the reward handler and
                    // the load callback, so each outcome of the rewarded flow goes through one
                    // object tied to this listener.
                    CallbackDispatcher callback = new CallbackDispatcher(this, 15);
                    String unitId = AdManager.rewardedPlacementId;
                    adManager.adShowing = false;
                    if (AdManager.adsEnabled != 0 && AdManager.rewardedEnabled != 0) {
                        RewardedContentCallback rewardCallback = new RewardedContentCallback(adManager, callback, unitId);
                        RewardEarnedHandler showOptions = new RewardEarnedHandler(adManager, callback, unitId, 25);
                        RewardedAd rewardedAd = adManager.rewardedAd;
                        // A rewarded ad the manager already holds is shown straight away on
                        // AdManager's static activity; otherwise one is loaded below.
                        if (rewardedAd != null) {
                            rewardedAd.setFullScreenContentCallback(rewardCallback);
                            adManager.rewardedAd.show(AdManager.activity, showOptions);
                        } else {
                            // The loading dialog fills the screen with a transparent background
                            // and cannot be cancelled by the user, so the screen stays blocked
                            // until code dismisses it.
                            Dialog loadingDialog = new Dialog(AdManager.activity, android.R.style.Theme_Translucent_NoTitleBar);
                            loadingDialog.setContentView(LayoutInflater.from(AdManager.activity).inflate(R.layout.dialog_video_ad_loading, null));
                            loadingDialog.setCancelable(false);
                            loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            loadingDialog.show();
                            // A load is requested only when the unit id is non-empty; the dialog
                            // is passed to the load callback. Without one it closes at once, as
                            // after a failed load.
                            if (!adManager.rewardedAdUnitId.isEmpty()) {
                                RewardedAd.load(AdManager.activity, adManager.rewardedAdUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback(adManager, callback, loadingDialog, rewardCallback, showOptions));
                            } else {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                } else {
                    // With no placement id, or with either switch off, an interstitial is
                    // requested instead. It uses mode 1, the primary and backup unit ids, and a
                    // DeferredAction holding this listener.
                    AdManager.getInstance(((Dp_sub_genertor) ((CallbackDispatcher) owner).target)).showInterstitial(new DeferredAction(this, 21), 1, AdManager.interstitialUnitId, AdManager.interstitialBackupId);
                }
                break;
        }
    }

    /**
     * Builds a listener fixed to mode 2, whose onClick goes straight to the ad branch.
     */
    public AdClickListener(CallbackDispatcher callback, Dialog dialog, int index, DpItem item) {
        this.mode = 2;
        owner = callback;
        this.dialog = dialog;
        this.index = index;
        data = item;
    }
}
