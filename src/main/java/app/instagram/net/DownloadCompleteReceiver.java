/*
 * Shows a completion toast when the download broadcast arrives, hides the Instagram screen's
 * download progress view, and unregisters the receiver so it reacts only once. The kind passed at
 * construction picks the message: 0 gives the video text and any other value the image text.
 */
package app.instagram.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * Chooses the toast text only; both branches hide the progress view and unregister in the same
     * way.
     */
    public final int kind;
    public final Instagram instagram;

    public DownloadCompleteReceiver(Instagram instagram, int kind) {
        this.kind = kind;
        this.instagram = instagram;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 0) {
            Toast.makeText(context, R.string.image_download_complete, Toast.LENGTH_SHORT).show();
            instagram.instaDownloadProgress.setVisibility(View.GONE);
            // Unregistering inside onReceive makes each registration good for one broadcast, so
            // another download needs a fresh registration.
            context.unregisterReceiver(this);
        } else {
            Toast.makeText(context, R.string.video_download_complete, Toast.LENGTH_SHORT).show();
            instagram.instaDownloadProgress.setVisibility(View.GONE);
            context.unregisterReceiver(this);
        }
    }
}
