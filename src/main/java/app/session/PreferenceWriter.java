/*
 * updateConfigValue passes the key, this writer, the value and the completion to a
 * PreferenceUpdateContinuation and runs it on prefs. applyPreferences replaces values with a new
 * HashMap copied from the given entries, so later edits to that map don't show in values.
 */
package app.session;

import java.util.HashMap;
import java.util.Map;

import app.coroutines.Resumable;
import app.prefs.EditablePrefs;
import app.prefs.PrefKey;

/**
 * Writes one session setting into the stored preferences and keeps a copy of what they hold.
 */
public final class PreferenceWriter {
    public final EditablePrefs prefs = new EditablePrefs();
    public Map values = new HashMap();

    public Object updateConfigValue(PrefKey key, Object value, Resumable completion) {
        return new PreferenceUpdateContinuation(key, this, value, completion).invoke(prefs, completion);
    }

    public static void applyPreferences(PreferenceWriter writer, EditablePrefs prefs) {
        writer.values = new HashMap(prefs.entries);
    }
}
