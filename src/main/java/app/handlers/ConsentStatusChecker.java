/*
 * Reads the stored consent status again and picks the next step for the splash screen. Only status
 * 3 starts ads. Any other value requests the form again, including 0 when consent info has not
 * been updated; for example, status 2 leads back to requestConsentForm.
 */
package app.handlers;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;

import consent.ConsentState;

public final class ConsentStatusChecker {

    public final ConsentRequestHandler host;

    public ConsentStatusChecker(ConsentRequestHandler host) {
        this.host = host;
    }

    public final void checkConsentAndProceed() {
        ConsentState info = host.splash.consentInformation;
        int status = 0;
        boolean consentRequired = false;
        synchronized (info.lock) {
            consentRequired = info.infoUpdated;
        }
        if (consentRequired) {
            status = info.storage.preferences.getInt("consent_status", 0);
        }
        if (status == 3) {
            Splacescreen.initAdsAndProceed(host.splash);
        } else {
            host.splash.requestConsentForm();
        }
    }
}
