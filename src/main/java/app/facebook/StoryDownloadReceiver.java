/*
 * A BroadcastReceiver that shows a completion toast chosen by mode and then unregisters itself
 * from the context passed to onReceive.
 */
package app.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.facebook_story;

/**
 * Each registration toasts once and then unregisters itself, so every download needs its own
 * receiver. Mode 0 reports a video, any other mode an image.
 */
public final class StoryDownloadReceiver extends BroadcastReceiver {

    public final facebook_story story;
    /**
     * 0 selects the video message; every other value, not just 1, selects the image message.
     */
    public final int mode;

    public StoryDownloadReceiver(facebook_story facebook_story, int i) {
        // The story activity is kept so that the image case can show its toast from it.
        this.mode = i;
        this.story = facebook_story;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0: {
                Toast.makeText(context, R.string.video_download_complete, Toast.LENGTH_SHORT).show();
                context.unregisterReceiver(this);
                break;
            }
            default: {
                // Uses the story activity for the toast rather than the received context.
                Toast.makeText(story, R.string.image_download_complete, Toast.LENGTH_SHORT).show();
                context.unregisterReceiver(this);
            }
        }
    }
}
