/*
 * Keeps the chosen night mode in a static field and applies it app-wide through AppCompatDelegate;
 * setNightMode always updates both together.
 */
package compat;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's night mode: 1 light, 2 dark (AppCompatDelegate's MODE_NIGHT_NO / MODE_NIGHT_YES).
 */
public final class AppState {
    public static int nightMode = AppCompatDelegate.MODE_NIGHT_NO;

    private AppState() {
    }

    public static void setNightMode(int mode) {
        nightMode = mode;
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
