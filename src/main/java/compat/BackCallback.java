/*
 * A single-method hook, taking no arguments, that runs when back is invoked.
 */
package compat;

/**
 * What runs when the system back gesture or key is invoked (BackDispatcherCompat).
 */
public interface BackCallback {
    void onBack();
}
