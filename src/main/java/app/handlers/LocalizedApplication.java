/*
 * Base Application type with static helpers for the app language: one reads the saved language
 * code and the other applies a code to an activity's resources.
 */
package app.handlers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public abstract class LocalizedApplication extends Application {

    /**
     * Same value as Context.MODE_PRIVATE, used as the preferences mode.
     */
    public static final int DEFAULT_MODE = 0;

    public static String getSavedLanguage(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("Lang", DEFAULT_MODE);
            // Falls back to the device's default language when no "lang" entry was saved; any
            // exception gives the same fallback.
            return prefs.getString("lang", Locale.getDefault().getLanguage());
        } catch (Exception e) {
            return Locale.getDefault().getLanguage();
        }
    }

    public static void setAppLocale(Activity activity, String lang) {
        Locale new_loc = new Locale(lang);
        // Sets the process-wide default locale as well as the activity's resource configuration.
        Locale.setDefault(new_loc);
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(new_loc);
        res.updateConfiguration(config, res.getDisplayMetrics());

    }

}
