package consent;

import android.content.Context;

/**
 * Stand-in for the consent SDK's consent information: whether it was brought up to date this run, and the stored
 * answer ("consent_status": 0 unknown, 1 not required, 2 required, 3 obtained). The update is answered here as the
 * consent service would answer it for this device.
 */
public final class ConsentState {
    public final Object lock = new Object();
    public boolean infoUpdated;
    public boolean requested;
    public final ConsentStorage storage;
    public final ConsentFormLoader formLoader = new ConsentFormLoader();

    public ConsentState(Context context) {
        this.storage = new ConsentStorage(context);
    }

    /**
     * Brings the information up to date as the consent service would for this device: it needs consent when the
     * Java property "consent.required" is "true". While it does and no answer is stored, the status becomes
     * required (2). The form can then be loaded.
     */
    public void update() {
        synchronized (lock) {
            requested = true;
            infoUpdated = true;
        }
        // UMP's requestConsentInfoUpdate asks the service in the background and can fail; this
        // runs at once and never fails.
        if (Boolean.getBoolean("consent.required") && storage.preferences.getInt("consent_status", 0) != 3) {
            storage.preferences.edit().putInt("consent_status", 2).apply();
        }
        formLoader.formRef.compareAndSet(null, new ConsentFormData());
    }
}
