/*
 * Keeps the InitializationCompleteCallback handed in at construction in a public final field for
 * other code to read.
 */
package app.mediation;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class MediationCallbackHolder {

    public final InitializationCompleteCallback callback;

    public MediationCallbackHolder(InitializationCompleteCallback callback) {
        this.callback = callback;
    }
}
