/*
 * Registers a back callback with the platform dispatcher at default priority, so callbacks at
 * overlay priority still run before it.
 */
package shared;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Registers a back callback with the platform dispatcher at the default priority.
 */
public final class OnBackInvokedRegistry {
    private OnBackInvokedRegistry() {
    }

    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // These dispatcher types exist only from API 33, so this is called only where they are
        // present.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
