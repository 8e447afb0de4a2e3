/*
 * Serves as one click handler shared by several buttons on the Instagram screen, with the
 * constructor's kind choosing the action. Kind 0 opens the Instagram app, 1 pastes plain clipboard
 * text into the screen's edit field, and 2 acts as the back button. Any other value starts a
 * download when the screen is logged in, or shows a login bottom sheet when it is not. The sheet's
 * two buttons get LoginDialogListener instances that keep a reference back to this listener, and
 * through it to the screen.
 */
package app.instagram.net;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.Permissions;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

import app.ads.AdManager;
import app.util.StoragePermissions;
import app.download.DownloadActionTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class InstagramButtonListener implements View.OnClickListener {
    /**
     * Read on every click, so a single instance always performs the same action.
     */
    public final int kind;
    public final Instagram instagram;

    public InstagramButtonListener(Instagram instagram, int kind) {
        this.kind = kind;
        this.instagram = instagram;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Main download button click (case 3)
                    if (instagram.loggedIn) {
                        // Storage permissions are requested first, and the DownloadActionTask
                        // built from this listener with mode 8 is handed to that request rather
                        // than run here.
                        Permissions.request(
                            instagram,
                            StoragePermissions.requiredPermissions(),
                            null,
                            new DownloadActionTask(this, 8)
                        );
                        return;
                    } else {
                        BottomSheetDialog loginDialog = new BottomSheetDialog(instagram);
                        View layout = instagram.getLayoutInflater().inflate(R.layout.dialoge_layout, null);
                        TextView whyLoginBtn = layout.findViewById(R.id.whyloginbtn);
                        TextView loginBtn = layout.findViewById(R.id.imageView2);
                        // loginBtn gets mode 0, which opens the login screen; whyLoginBtn below
                        // gets mode 1, which shows an alert dialog.
                        loginBtn.setOnClickListener(new LoginDialogListener(this, loginDialog, 0));
                        loginDialog.setContentView(layout);
                        loginDialog.show();
                        whyLoginBtn.setOnClickListener(new LoginDialogListener(this, loginDialog, 1));
                        return;
                    }
                } else {
                    // Back button (case 2)
                    instagram.onBackPressed();
                    return;
                }
            }
            // Paste from clipboard (case 1)
            ClipboardManager clipboard = (ClipboardManager)
                    instagram.getSystemService(Context.CLIPBOARD_SERVICE);

            // Both checks must pass before the clip is read; with no clip, or a clip that is not
            // plain text, the edit field is left unchanged.
            if (clipboard.hasPrimaryClip() &&
                clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                ClipData.Item clipItem = clipboard.getPrimaryClip().getItemAt(0);
                instagram.editText.setText(clipItem.getText().toString());
            }
            return;
        }

        // Open Instagram app (case 0)
        Uri uri = Uri.parse("http://instagram.com/_u/ ");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Pinning the package limits the intent to the Instagram app, so if that app is missing
        // startActivity throws ActivityNotFoundException instead of opening another handler.
        intent.setPackage("com.instagram.android");

        try {
            // The flag is raised before launching and lowered again in the catch, so it stays true
            // only when the launch succeeded.
            AdManager.skipNextAppOpen = true;
            instagram.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AdManager.skipNextAppOpen = false;
            Toast.makeText(instagram, R.string.instagram_is_not_installed, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
