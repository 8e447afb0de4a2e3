package app.prefs;

/**
 * The key of one preference in EditablePrefs.
 */
public final class PrefKey {
}
