/*
 * Runs on the splash's retryHandler. Each offline pass reposts it with a 1000 ms delay, which
 * makes it a polling loop that ends simply by not reposting.
 */
package app.ads;

import android.app.Dialog;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;

/**
 * While the app needs the internet and has none, the retry dialog stays up and the check runs again each second;
 * once online, or when the splash is gone, it stops. Kind 1 (a config that could not be read) shows the retry dialog
 * whatever the connection, for its button to start the splash over.
 */
public final class RetryRunnable implements Runnable {
    private final Splacescreen splash;
    private final Dialog dialog;
    private final int kind;

    public RetryRunnable(Splacescreen splash, Dialog dialog, int kind) {
        this.splash = splash;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finished or destroyed splash must not show a dialog, so the loop ends here without
        // rescheduling.
        if (splash.isFinishing() || splash.isDestroyed()) {
            return;
        }
        // Kind 1 shows the dialog once and never reposts, so the dialog's button is the only way
        // on.
        if (kind == 1) {
            dialog.show();
        } else if (splash.needInternet && !splash.hasInternetConnection()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            splash.retryHandler.postDelayed(this, 1000);
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
