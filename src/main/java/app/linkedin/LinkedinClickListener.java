/*
 * Handles clicks for several views on the LinkedIn screen, choosing its behavior from the action
 * code given at construction. Code 0 goes back, and 1 opens a profile in the LinkedIn app. Code 2
 * requests storage permissions along with a download task. Any other code pastes plain clipboard
 * text into the URL field.
 */
package app.linkedin;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.Permissions;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin.LinkedinActivity;

import app.util.StoragePermissions;

import app.ads.AdManager;

import app.download.DownloadActionTask;

public final class LinkedinClickListener implements View.OnClickListener {

    public final LinkedinActivity activity;
    /**
     * Fixed per instance. Every value other than 0, 1 and 2 falls through to the clipboard paste.
     */
    public final int action;

    public LinkedinClickListener(LinkedinActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        switch (action) {
            case 0:
                activity.onBackPressed();
                break;

            case 1:
                try {
                    // Raised before the launch and lowered again in the catch when no activity
                    // handles the URI, so it stays set only when another app actually opens.
                    AdManager.skipNextAppOpen = true;
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://profile/username")));
                } catch (ActivityNotFoundException e) {
                    AdManager.skipNextAppOpen = false;
                    Toast.makeText(activity, "Linkedin-not installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                try {
                    // The download task, built with this listener and code 3, is handed to the
                    // permission request as its follow-up, with null for the third argument.
                    Permissions.request(
                            activity,
                            StoragePermissions.requiredPermissions(),
                            null,
                            new DownloadActionTask(this, 3));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Error..", Toast.LENGTH_SHORT).show();
                    Log.e("TEMP", "ROBIN" + e.getMessage());
                }
                break;

            default:
                // The hasPrimaryClip check comes first because getPrimaryClipDescription returns
                // null when there is no clip. Clips that are not plain text are left alone.
                if (activity.clipboardManager.hasPrimaryClip()
                        && activity.clipboardManager.getPrimaryClipDescription()
                        .hasMimeType(
                                ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // Only the first item of the clip is pasted, and it replaces anything already
                    // in the field.
                    ClipData.Item item = activity.clipboardManager.getPrimaryClip().getItemAt(0);
                    activity.urlInput.setText(item.getText().toString());
                }
                break;
        }
    }

}
