/*
 * Connects the ad flow back to the splash screen: when the ad step reports completion, the
 * splash's openNextScreen is called.
 */
package callback;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;

import app.ads.ActionCallback;

/**
 * After the splash's last ad step (kind 20): the next screen opens.
 */
public final class AdCallback implements ActionCallback {
    private final Splacescreen splash;

    public AdCallback(Splacescreen splash, int kind) {
        this.splash = splash;
    }

    @Override
    public void onComplete() {
        splash.openNextScreen();
    }
}
