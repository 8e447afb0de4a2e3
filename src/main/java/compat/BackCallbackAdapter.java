/*
 * Wraps a BackCallback so it can be registered with the platform back dispatcher. Each
 * onBackInvoked forwards directly to the wrapped callback's onBack.
 */
package compat;

import android.window.OnBackInvokedCallback;

/**
 * A BackCallback as the platform's OnBackInvokedCallback.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackCallback callback;

    public BackCallbackAdapter(BackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackInvoked() {
        callback.onBack();
    }
}
