/*
 * Static helpers for the platform back-invocation dispatcher. registerCallback wraps a
 * BackCallback in an adapter, registers it through a shared registry and returns that adapter,
 * which is the object unregisterCallback expects.
 */
package compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatcherCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, final BackCallback callback) {
        // A null callback fails here, before any adapter is built or registered.
        Objects.requireNonNull(callback);
        BackCallbackAdapter callbackAdapter = new BackCallbackAdapter(callback);
        shared.OnBackInvokedRegistry.register((OnBackInvokedDispatcher) dispatcher, callbackAdapter);
        return callbackAdapter;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
