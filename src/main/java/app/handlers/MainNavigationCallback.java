/*
 * Completes an ActionCallback for MainActivity. Mode 0 opens the Video_downloader screen and
 * finishes MainActivity, and any other mode opens ExitScreen while leaving MainActivity in place
 * beneath it.
 */
package app.handlers;

import android.content.Intent;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.ExitScreen;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Video_downloader;

import app.ads.ActionCallback;

public final class MainNavigationCallback implements ActionCallback {
    private final MainActivity activity;
    private final int mode;

    public MainNavigationCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, Video_downloader.class));
                activity.finish();
                break;
            default:
                // Without finish here, backing out of ExitScreen returns to MainActivity.
                activity.startActivity(new Intent(activity, ExitScreen.class));
        }
    }
}
