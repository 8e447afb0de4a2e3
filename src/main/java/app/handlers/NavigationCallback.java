/*
 * Runs after an ad flow completes and leaves the downloader screen: action 0 opens MainActivity,
 * and any other action opens the Facebook activity.
 */
package app.handlers;

import android.content.Intent;

import app.ads.ActionCallback;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Video_downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;

public final class NavigationCallback implements ActionCallback {
    public final int action;
    public final Video_downloader videoDownloader;

    public NavigationCallback(Video_downloader videoDownloader, int action) {
        this.action = action;
        this.videoDownloader = videoDownloader;
    }

    @Override
    public final void onComplete() {
        // Each branch finishes the downloader after starting the next screen, so Back from that
        // screen does not return to it.
        switch (action) {
            case 0:
                videoDownloader.startActivity(new Intent(videoDownloader, MainActivity.class));
                videoDownloader.finish();
                return;
            default:
                videoDownloader.startActivity(new Intent(videoDownloader, Facebook.class));
                videoDownloader.finish();
                return;
        }
    }
}
