/*
 * Called by the splash's config step. onSuccess moves on to the consent request, and onReload goes
 * straight to the next screen through the ScreenChangeAction.
 */
package app.config;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;
import app.handlers.ScreenChangeAction;

import consent.ConsentComponent;

/**
 * What the splash does once the config is in: consent comes next (its answer then starts the ads); a config that
 * can't be read skips straight on.
 */
public final class ConfigCallback {
    private final Splacescreen splash;
    private final ScreenChangeAction skip;

    public ConfigCallback(Splacescreen splash, ScreenChangeAction skip, int kind) {
        this.splash = splash;
        this.skip = skip;
    }

    public void onSuccess(int versionCode) {
        // The consent info is stored on the splash first, and update runs before
        // requestConsentForm, which follows it at once.
        splash.consentInformation = ConsentComponent.get(splash).consentInfo;
        splash.consentInformation.update();
        splash.requestConsentForm();
    }

    public void onReload() {
        skip.openNextScreen();
    }
}
