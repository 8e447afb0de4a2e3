/*
 * Shows a download-complete toast and then unregisters itself, so each registration reacts to a
 * single broadcast. Unlike the receiver that also hides a progress view, it holds no screen
 * reference.
 */
package app.instagram.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class DownloadToastReceiver extends BroadcastReceiver {
    /**
     * 0 selects the video message and any other value the image message.
     */
    public final int kind;

    public DownloadToastReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 0) {
            Toast.makeText(context, R.string.image_download_complete, Toast.LENGTH_SHORT).show();
            // Calling unregister from onReceive is what makes this a one-shot receiver.
            context.unregisterReceiver(this);
        } else {
            Toast.makeText(context, R.string.video_download_complete, Toast.LENGTH_SHORT).show();
            context.unregisterReceiver(this);
        }
    }
}
