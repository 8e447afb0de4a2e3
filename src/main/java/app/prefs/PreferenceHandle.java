package app.prefs;

/**
 * What a PreferenceValueFactory makes for one PreferenceValue.
 */
public interface PreferenceHandle {
}
