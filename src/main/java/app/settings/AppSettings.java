/*
 * Reads and writes booleans statically in the private app_settings preferences file. Missing keys
 * read as false, and writes use apply, so they reach disk later but getBoolean sees them at once.
 */
package app.settings;

import android.content.Context;

/**
 * The app's boolean settings (dark mode, login switches, granted folders), in a file of their own.
 */
public final class AppSettings {
    static final String FILE = "app_settings";

    private AppSettings() {
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
