/*
 * Writes debug and error messages to the platform log under one fixed tag, so all of these entries
 * can be filtered together.
 */
package logging;

import android.util.Log;

/**
 * The root check's log.
 */
public final class TypeUtils {
    private static final String TAG = "RootCheck";

    private TypeUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
