/*
 * Completes an ActionCallback for MainActivity: mode 0 opens Secure_browser and finishes
 * MainActivity, while any other mode only finishes it.
 */
package app.handlers;

import android.content.Intent;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Secure_browser;

import app.ads.ActionCallback;

public final class SecureBrowserCallback implements ActionCallback {
    private final MainActivity activity;
    private final int mode;

    public SecureBrowserCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, Secure_browser.class));
                // Finishing after starting removes MainActivity from the back stack, so backing
                // out of the browser does not return to it.
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }
}
