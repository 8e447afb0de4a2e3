/*
 * Builds a PreferenceHandle around a given PreferenceValue.
 */
package app.prefs;

public interface PreferenceValueFactory {
    PreferenceHandle create(PreferenceValue preferenceValue);
}
