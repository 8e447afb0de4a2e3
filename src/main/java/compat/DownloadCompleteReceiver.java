/*
 * Reacts once to a download-complete broadcast. It shows a completion toast chosen by kind, hides
 * the owning LinkedIn screen's progress bar for kinds 7 and 8, and then unregisters itself from
 * the context the broadcast came through. The owner is cast without a check, so its type must
 * match the kind.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.status.BackgroundTask;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin.LinkedinActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

/**
 * One-shot ACTION_DOWNLOAD_COMPLETE receiver, registered for each enqueued file: it toasts the completion and
 * unregisters itself. Kind 7: a LinkedIn image (owner LinkedinActivity), kind 8: a LinkedIn video (owner the
 * BackgroundTask whose host is the LinkedinActivity); both hide the activity's progress bar. Kind 9: an
 * Instagram HD profile picture (owner Hdprofile_downloder).
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public DownloadCompleteReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any kind other than 7 or 8, such as 9, only shows the image toast and never touches the
        // owner.
        switch (kind) {
            case 7:
                Toast.makeText(context, R.string.image_download_complete, Toast.LENGTH_SHORT).show();
                ((LinkedinActivity) owner).progressBar.setVisibility(View.GONE);
                break;
            // For kind 8 the activity is reached through the task's host field, so that host must
            // be a LinkedinActivity or the cast throws.
            case 8:
                Toast.makeText(context, R.string.video_download_complete, Toast.LENGTH_SHORT).show();
                ((LinkedinActivity) ((BackgroundTask) owner).host).progressBar.setVisibility(View.GONE);
                break;
            default:
                Toast.makeText(context, R.string.image_download_complete, Toast.LENGTH_SHORT).show();
                break;
        }
        context.unregisterReceiver(this);
    }
}
