/*
 * Compares the caller's Looper with the main Looper; a thread without a Looper passes, because
 * myLooper returns null there.
 */
package app.measurement;

import android.os.Looper;

/**
 * Measurement work runs off the main thread; verifyThread throws when called on it.
 */
public final class ThreadChecker {
    public void verifyThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
