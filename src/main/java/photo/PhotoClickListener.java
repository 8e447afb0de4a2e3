/*
 * Turns a click on one of the photo screen's buttons into an action, chosen by the code fixed at
 * construction. Code 0 asks for the storage permissions and hands over a DownloadActionTask with
 * code 2 as the work to run. Code 1 opens the gallery picker with request code 1, and the picked
 * image comes back to the activity's onActivityResult. Any other code acts as back.
 */
package photo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.util.Permissions;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Select_photo_Activity;

import app.download.DownloadActionTask;
import app.util.StoragePermissions;

/**
 * The buttons of Select_photo_Activity (also known as frames.PhotoClickListener). 0 saves: once
 * the storage permissions are granted, DownloadActionTask 2 renders the frame and photo and saves
 * them. 1 picks a photo from the gallery (onActivityResult, request 1). 2 goes back.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final Select_photo_Activity activity;
    public final int action;

    public PhotoClickListener(Select_photo_Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                Permissions.request(this.activity, StoragePermissions.requiredPermissions(), null, new DownloadActionTask(this, 2));
                return;
            case 1:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                this.activity.startActivityForResult(intent, 1);
                return;
            // Every code other than 0 and 1 lands here, not only 2.
            default:
                this.activity.onBackPressed();
        }
    }
}
