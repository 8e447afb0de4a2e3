/*
 * Static pass-through: checkString returns whatever Checks.checkString gives for the value and
 * adds no checks of its own.
 */
package app.adapters;

import app.checks.Checks;

/**
 * The non-empty string check, under the name app.prefs.PreferenceValue calls it by.
 */
public final class BaseAdapter {
    private BaseAdapter() {
    }

    public static String checkString(String value) {
        return Checks.checkString(value);
    }
}
