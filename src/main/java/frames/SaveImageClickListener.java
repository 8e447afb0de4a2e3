/*
 * Handles the three buttons of the save screen, chosen by action: delete the saved file and leave,
 * share it through a chooser, or leave. Delete and share both rebuild the File from the activity's
 * imagePath on each click, so they act on the file as it is at that moment.
 */
package frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.dp_saveimage;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.io.File;

/**
 * The buttons of dp_saveimage. 0 deletes the saved picture and leaves the screen, 1 shares it, 2
 * goes back.
 */
public final class SaveImageClickListener implements View.OnClickListener {
    public final dp_saveimage activity;
    public final int action;

    public SaveImageClickListener(dp_saveimage activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // String.valueOf turns a null imagePath into the path "null". That file does not
                // exist, so the not-found toast shows.
                File file = new File(String.valueOf(this.activity.imagePath));
                // A missing file and a failed delete both end in the not-found toast, and the
                // screen stays open; only a successful delete leaves the screen.
                if (file.exists() && file.delete()) {
                    Toast.makeText(this.activity, R.string.dp_image_deleted, Toast.LENGTH_SHORT).show();
                    this.activity.onBackPressed();
                } else {
                    Toast.makeText(this.activity, R.string.dp_image_not_found, Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                File shared = new File(String.valueOf(this.activity.imagePath));
                if (!shared.exists()) {
                    Toast.makeText(this.activity, R.string.dp_image_not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The file lies in shared storage, so it is handed over through the app's
                // FileProvider with a read grant.
                Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", shared);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant on the URI lets the app the user picks in the chooser open the
                // shared image.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.dp_share_title)));
                return;
            // Any action other than 0 or 1 simply leaves the screen.
            default:
                this.activity.onBackPressed();
        }
    }
}
