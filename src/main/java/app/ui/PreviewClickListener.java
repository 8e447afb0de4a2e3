/*
 * Handles clicks in the WhatsApp preview screen: action 0 goes back, and any other value asks for
 * the storage permissions, giving Permissions.request a DownloadActionTask built from this
 * listener and the number 10 as its last argument.
 */
package app.ui;

import android.view.View;

import app.util.Permissions;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Previewactivity_whatsapp;

import app.download.DownloadActionTask;

import app.util.StoragePermissions;

public final class PreviewClickListener implements View.OnClickListener {

    public final Previewactivity_whatsapp activity;
    public final int action;

    public PreviewClickListener(Previewactivity_whatsapp activityInstance, int clickAction) {
        this.activity = activityInstance;
        this.action = clickAction;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is special-cased; negative numbers and every other value reach the permission
        // request.
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // Passes this listener and StoragePermissions.requiredPermissions() to Permissions.request with the
                // activity.
                Permissions.request(activity, StoragePermissions.requiredPermissions(), null, new DownloadActionTask(this, 10));
                break;
        }
    }
}
