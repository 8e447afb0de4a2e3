/*
 * Handles the two buttons of the login bottom sheet that InstagramButtonListener builds, reaching
 * the Instagram screen through that listener. Kind 1 swaps the sheet for an alert dialog whose OK
 * button gets a ClickHandler in mode 21. Kind 0 stores the login flag as false, starts Insta_login
 * with a "flag" extra of 0, finishes the current screen and then closes the sheet.
 */
package app.instagram.net;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.ui.AlertBuilder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import compat.ClickHandler;
import androidx.appcompat.app.AppCompatDialog;

public final class LoginDialogListener implements View.OnClickListener {
    public final int kind;
    public final InstagramButtonListener buttonListener;
    public final BottomSheetDialog dialog;

    public LoginDialogListener(InstagramButtonListener buttonListener, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.buttonListener = buttonListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the alert path.
        if (kind != 0) {
            // Show alert dialog (case 1)
            AppCompatDialog loginDialog = dialog;
            InstagramButtonListener listener = buttonListener;
            // Closing the sheet first keeps it from sitting beneath the alert.
            loginDialog.dismiss();
            Instagram instagram = listener.instagram;
            AlertBuilder builder = new AlertBuilder(instagram, R.style.CustomAlertDialog);
            View dialogView = listener.instagram.getLayoutInflater()
                    .inflate(R.layout.alert_dialoge, null);
            ImageView okBtn = dialogView.findViewById(R.id.okbtn);
            builder.setView(dialogView);
            okBtn.setOnClickListener(new ClickHandler(this, 21));
            builder.create().show();
            return;
        }

        // Navigate to login screen (case 0)
        // The screens read the logged-in flag from PrefsStore "Instagram_login".
        PrefsStore.getInstance(buttonListener.instagram).prefs.edit().putBoolean("Instagram_login", false).apply();
        Instagram instagram = buttonListener.instagram;
        Intent loginIntent = new Intent(instagram, Insta_login.class);
        loginIntent.putExtra("flag", 0);
        instagram.startActivity(loginIntent);
        // Finishing removes the Instagram screen, so going back from the login screen does not
        // return to it.
        instagram.finish();
        // Dismissed after finish so the sheet's window is not left attached to the closing
        // activity.
        dialog.dismiss();
    }
}
