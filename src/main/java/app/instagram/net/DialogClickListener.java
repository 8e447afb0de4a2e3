/*
 * Handles clicks from a bottom sheet on the story screen, with the action chosen by the type fixed
 * at construction. Type 0 logs out: it sets the stored login flag to false, opens the login screen
 * with flag 1, finishes the story screen and dismisses the sheet. Any other type dismisses the
 * sheet and shows a custom alert whose OK button gets a ClickHandler built from this listener with
 * code 22.
 */
package app.instagram.net;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.ui.AlertBuilder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;

import androidx.appcompat.app.AppCompatDialog;
import compat.ClickHandler;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Instagram_storyes activity;
    public final BottomSheetDialog dialog;

    public DialogClickListener(Instagram_storyes activity, BottomSheetDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        AppCompatDialog sheet = this.dialog;
        Instagram_storyes storyes = this.activity;
        // Only 0 is singled out; every other value, including negatives, takes the alert path.
        switch (clickType) {
            case 0:
                // The screens read the logged-in flag from PrefsStore "Instagram_login".
                PrefsStore.getInstance(storyes).prefs.edit().putBoolean("Instagram_login", false).apply();
                storyes.startActivity(new Intent(storyes, Insta_login.class).putExtra("flag", 1));
                // Finishing the story screen removes it from the back stack, so leaving the login
                // screen does not return to it.
                storyes.finish();
                sheet.dismiss();
                return;
            default:
                // The sheet goes away before the alert is built, so the two are never on screen
                // together.
                sheet.dismiss();

                AlertBuilder builder = new AlertBuilder(storyes, R.style.CustomAlertDialog);

                View layout = storyes.getLayoutInflater().inflate(R.layout.alert_dialoge, null);
                ImageView okBtn = (ImageView) layout.findViewById(R.id.okbtn);
                builder.setView(layout);
                // The OK button's behaviour is decided by ClickHandler from this listener and code
                // 22, not here.
                okBtn.setOnClickListener(new ClickHandler(this, 22));
                builder.create().show();
                return;
        }
    }
}
