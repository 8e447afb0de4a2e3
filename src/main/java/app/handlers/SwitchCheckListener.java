/*
 * Handles switch toggles for three screens, chosen by kind. Kind 0 sets the app's night mode from
 * the dark-mode switch and stores the choice. Kind 1 (Facebook) and every other kind (Instagram)
 * first save the new state. Turning on without a stored login opens a login screen for a result,
 * and turning off shows a confirmation dialog whose No and Yes buttons get listeners with codes 0
 * and 1.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.AppSettings;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

import app.facebook.CookieStore;
import app.facebook.FacebookDialogClickListener;
import app.instagram.net.LogoutClickListener;
import app.instagram.net.PrefsStore;
import compat.AppState;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 means MainActivity, 1 means Facebook and any other value means Instagram; owner must be of
     * that class, or the cast in onCheckedChanged fails.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public SwitchCheckListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                // Reads swi (the dark-mode switch) on the activity, not the isChecked argument, so the result
                // follows that switch whichever button fired.
                boolean darkMode = activity.swi.isChecked();
                if (darkMode) {
                    // Mode 2 is requested when the switch is on and mode 1 when it is off.
                    AppState.setNightMode(2);
                } else {
                    AppState.setNightMode(1);
                }
                // If nightMode reads 2 after the call, both keys are stored as true; otherwise
                // mode 1 is applied again and both keys take darkMode, so switching off sets mode
                // 1 twice and saves false for swi and status.
                boolean nightmode = AppState.nightMode == 2 ? true : false;
                if (nightmode) {
                    AppSettings.putBoolean(activity, "swi", true);
                    AppSettings.putBoolean(activity, "status", true);
                } else {
                    AppState.setNightMode(1);
                    AppSettings.putBoolean(activity, "swi", darkMode);
                    AppSettings.putBoolean(activity, "status", darkMode);
                }
                break;
            }
            case 1: {
                Facebook activity = (Facebook) owner;
                // The new state is saved before any login check, so it is stored whether the login
                // screen opens or the toast is shown.
                AppSettings.putBoolean(activity, "switch_value", isChecked);
                if (isChecked) {
                    // getBoolean defaults to false, so when no facebook_login value is stored, the
                    // login screen opens with request code 100 and the banner card is hidden.
                    Boolean fblink = CookieStore.getInstance(activity).prefs.getBoolean("facebook_login", false);
                    if (fblink == false) {
                        Intent intent = new Intent(activity, Facebook_login.class);
                        activity.startActivityForResult(intent, 100);
                        activity.bannerCard.setVisibility(View.GONE);
                    } else {
                        // When facebook_login is already true, turning the switch on only shows a
                        // toast.
                        Toast.makeText(activity, "please login....", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Turning the switch off asks for confirmation in a dialog with a transparent
                    // window background, so only what the layout draws is visible.
                    Dialog mydialog = new Dialog(activity);
                    mydialog.setContentView(R.layout.item_dialoge_layout);
                    mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button btnYes = mydialog.findViewById(R.id.btnYes);
                    Button btnNo = mydialog.findViewById(R.id.btnNo);
                    // No gets code 0 and Yes gets code 1, and both listeners receive the activity
                    // and the dialog.
                    btnNo.setOnClickListener(new FacebookDialogClickListener(activity, mydialog, 0));
                    btnYes.setOnClickListener(new FacebookDialogClickListener(activity, mydialog, 1));
                    mydialog.show();
                }
                break;
            }
            default: {
                // Every kind other than 0 or 1 reaches this branch, so owner must be an Instagram.
                Instagram activity = (Instagram) owner;
                AppSettings.putBoolean(activity, "il_value", isChecked);
                if (isChecked) {
                    Boolean insta_login = PrefsStore.getInstance(activity).prefs.getBoolean("Instagram_login", false);
                    // Unlike the Facebook branch, when Instagram_login is stored as true, turning
                    // on does nothing beyond saving il_value.
                    if (insta_login.equals(false)) {
                        Intent intent = new Intent(activity, Insta_login.class);
                        activity.startActivityForResult(intent, 100);
                        activity.banner.setVisibility(View.GONE);
                    }
                } else if (!isChecked) {
                    final Dialog mydialog = new Dialog(activity);
                    mydialog.setContentView(R.layout.item_dialoge_layout);
                    mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button btnYes = (Button) mydialog.findViewById(R.id.btnYes);
                    Button btnNo = (Button) mydialog.findViewById(R.id.btnNo);
                    // Same confirmation layout as the Facebook branch, with LogoutClickListener
                    // taking code 0 for No and 1 for Yes.
                    btnNo.setOnClickListener(new LogoutClickListener(activity, mydialog, 0));
                    btnYes.setOnClickListener(new LogoutClickListener(activity, mydialog, 1));
                    mydialog.show();
                }
            }
        }
    }
}
