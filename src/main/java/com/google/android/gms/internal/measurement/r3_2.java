package com.google.android.gms.internal.measurement;

import android.content.Context;

/**
 * The app's boolean settings (dark mode, login switches, granted folders), in a file of their own.
 */
public final class r3_2 {
    static final String FILE = "app_settings";

    private r3_2() {
    }

    public static boolean d(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void e(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
