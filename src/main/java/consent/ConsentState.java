package consent;

import android.content.Context;

/**
 * The consent information: whether it was brought up to date this run, and the stored answer
 * ("consent_status": 0 unknown, 1 not required, 2 required, 3 obtained).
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
     * Brings the information up to date: the stored answer holds, and the app's form can be loaded.
     */
    public void update() {
        synchronized (lock) {
            requested = true;
            infoUpdated = true;
        }
        formLoader.formRef.compareAndSet(null, new ConsentFormData());
    }
}
