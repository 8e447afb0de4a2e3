package app.callbacks;

/**
 * The owner an app.prefs.PreferenceValue reads its preferences through.
 */
public interface StoreCallback {
}
