package app.facebook;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.Permissions;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;

import app.ads.AdManager;
import app.ads.DialogActionListener;
import app.download.DownloadActionTask;
import app.handlers.DataClickListener;

import app.util.StoragePermissions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FacebookClickListener implements View.OnClickListener {

    public final int action;

    public final Facebook facebook;

    public FacebookClickListener(Facebook facebook, int i) {
        this.action = i;
        this.facebook = facebook;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Facebook facebook = this.facebook;
        switch (i) {
            case 0:
                if (facebook.isLoggedIn) {
                    // When logged in, DownloadActionTask runs through Permissions.request on the IO dispatcher,
                    // and no sheet is shown.
                    Permissions.request(facebook, StoragePermissions.requiredPermissions(), null, new DownloadActionTask(this, 6));
                    return;
                }
                // Not logged in: the sheet is handed to both child listeners, so either of them
                // can dismiss it.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(facebook);
                LayoutInflater layoutInflater = facebook.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.dialoge_facebook, null);
                TextView textView = (TextView) inflate.findViewById(R.id.whyloginbtn);
                ((TextView) inflate.findViewById(R.id.imageView2)).setOnClickListener(new DataClickListener(this, 9, sheetDialog));
                sheetDialog.setContentView(inflate);
                sheetDialog.show();
                textView.setOnClickListener(new DialogActionListener(this, sheetDialog, layoutInflater, 2));
                return;
            case 1:
                try {
                    AdManager.skipNextAppOpen = true;
                    facebook.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/page_id_or_username")));
                    return;
                } catch (ActivityNotFoundException unused) {
                    AdManager.skipNextAppOpen = false;
                    Toast.makeText(facebook, R.string.facebook_not_installed, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                facebook.onBackPressed();
                return;
            default:
                // Pastes only when a clip exists and is described as text/plain; the text of item
                // 0 replaces the URL field's whole contents.
                if (facebook.clipboardManager.hasPrimaryClip()) {
                    ClipDescription primaryClipDescription = facebook.clipboardManager.getPrimaryClipDescription();
                    if (primaryClipDescription.hasMimeType("text/plain")) {
                        ClipData primaryClip = facebook.clipboardManager.getPrimaryClip();
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        facebook.urlInput.setText(itemAt.getText().toString());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
