/*
 * Click handler for a dialog on the Facebook activity. Action 0 dismisses the dialog and turns
 * fbSwitch on. Any other action clears the CookieStore preferences, turns the switch off, hides
 * the animation view, dismisses the dialog and recreates the activity so that its screens are
 * rebuilt without the stored cookies.
 */
package app.facebook;

import android.app.Dialog;
import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;

public final class FacebookDialogClickListener implements View.OnClickListener {

    public final int action;

    public final Facebook facebook;
    public final Dialog dialog;

    public FacebookDialogClickListener(Facebook facebook, Dialog dialog, int i) {
        this.action = i;
        this.facebook = facebook;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        Facebook facebook = this.facebook;
        switch (i) {
            case 0:
                dialog.dismiss();
                facebook.fbSwitch.setChecked(true);
                return;
            default:
                CookieStore.getInstance(facebook).prefs.edit().clear().apply();
                CookieStore.getInstance(facebook).prefs.edit().clear().apply();
                facebook.fbSwitch.setChecked(false);
                facebook.animationView.setVisibility(View.GONE);
                dialog.dismiss();
                facebook.recreate();
                return;
        }
    }
}
