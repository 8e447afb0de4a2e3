/*
 * Gives one argument check that throws IllegalArgumentException on false, and opens the
 * app-private preference file named by PREFS. The status folder is read from that file under the
 * wa_tree_uri key.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The argument check of the reflective type models (genericTypes), and the preferences where the
 * WhatsApp and WhatsApp Business screens keep the status folder the user granted ("wa_tree_uri"
 * and "wb_tree_uri", saved by Whatsapp and BusinessWhatsapp).
 */
public final class Preconditions {

    public static final String PREFS = "status_folders";

    private Preconditions() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            // No message is attached, so the stack trace is the only pointer to the failing check.
            throw new IllegalArgumentException();
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app. Every accessor here opens the same file, so
        // values saved through one are seen by the others.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        // Returns the same file as getPrefs, under a second name.
        return getPrefs(context);
    }

    /**
     * The WhatsApp status folder, or "" before the user granted one.
     */
    public static String getStoredValue(Context context) {
        return getPrefs(context).getString("wa_tree_uri", "");
    }
}
