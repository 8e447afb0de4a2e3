/*
 * Handles the two buttons of the logout confirmation dialog. Kind 1 blanks the stored session
 * values, clears the store, closes the dialog, unchecks the switch and recreates the screen so it
 * is rebuilt without a session. Kind 0 only closes the dialog and sets the switch back to checked.
 */
package app.instagram.net;

import android.app.Dialog;
import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

public final class LogoutClickListener implements View.OnClickListener {
    public final int kind;
    public final Instagram instagram;
    public final Dialog dialog;

    public LogoutClickListener(Instagram instagram, Dialog dialog, int kind) {
        this.kind = kind;
        this.instagram = instagram;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            // Clear data and logout (case 1)
            PrefsStore.getInstance(instagram).putString("Cookies", "");
            // All four session keys are blanked before clear runs.
            PrefsStore.getInstance(instagram).putString("csrf", "");
            PrefsStore.getInstance(instagram).putString("session_id", "");
            PrefsStore.getInstance(instagram).putString("user_id", "");
            PrefsStore.getInstance(instagram).clear();

            // The dialog is dismissed before recreate so it is not carried into the rebuilt
            // activity.
            dialog.dismiss();
            instagram.switchCompat.setChecked(false);
            instagram.recreate();
            return;
        }

        // Cancel logout dialog (case 0)
        dialog.dismiss();
        // The opposite of the logout branch, which leaves the switch unchecked.
        instagram.switchCompat.setChecked(true);
    }
}
