/*
 * Single-method callback, so the show calls in AdManager can take a lambda to continue with.
 */
package app.ads;

/**
 * What runs after an ad step: when the ad closes, or at once when no ad is shown.
 */
public interface ActionCallback {
    void onComplete();
}
