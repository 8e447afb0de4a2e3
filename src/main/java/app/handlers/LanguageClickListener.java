/*
 * Handles the language screen's buttons. Mode 0 acts as a back press. Any other mode confirms the
 * checked language: it shows a toast when nothing is checked, and otherwise shows an interstitial
 * that receives a PickedItemAction for the chosen button.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import app.common.PickedItemAction;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.LanguageActivity;

import app.ads.AdManager;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    private final int mode;

    public LanguageClickListener(LanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                int id = activity.languageGroup.getCheckedRadioButtonId();
                // RadioGroup reports -1 when no button is checked.
                if (id == -1) {
                    Toast.makeText(activity, "Select Language", Toast.LENGTH_SHORT).show();
                } else {
                    // The action carries this listener, the checked button id and the code 22, and
                    // is passed to showInterstitial as its callback.
                    PickedItemAction action = new PickedItemAction(this, id, 22);
                    AdManager.getInstance(activity).showInterstitial(action, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                }
        }
    }
}
