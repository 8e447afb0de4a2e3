/*
 * Static precondition helpers. checkString returns its argument, so it can wrap a value inline.
 */
package app.checks;

import android.text.TextUtils;

/**
 * Argument checks of app.measurement.
 */
public final class Checks {
    private Checks() {
    }

    public static String checkString(String value) {
        // Rejects both null and a zero-length string.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
