/*
 * Mutable map of entries kept in insertion order, guarded by a frozen flag. setValue checks the
 * flag before writing, so a write after freezing throws IllegalStateException and leaves entries
 * unchanged.
 */
package app.prefs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preferences being edited: the entries by key; once frozen they can't change.
 */
public final class EditablePrefs {
    public final Map entries = new LinkedHashMap();
    public boolean frozen;

    public void ensureMutable() {
        if (frozen) {
            throw new IllegalStateException("Do not mutate preferences once they are frozen.");
        }
    }

    public void setValue(PrefKey key, Object value) {
        ensureMutable();
        entries.put(key, value);
    }
}
