/*
 * Reads the stored folder grants from shared preferences so callers need not know the keys.
 */
package app.util;

import android.content.Context;

/**
 * The granted status folders, read from util.Preconditions' preferences: WhatsApp Business
 * ("wb_tree_uri") and WhatsApp ("wa_tree_uri"); "" while none was granted.
 */
public final class StatusFolders {

    private StatusFolders() {
    }

    public static String getBusinessPath(Context context) {
        return util.Preconditions.getPrefs(context).getString("wb_tree_uri", "");
    }

    public static String getSavedPath(Context context) {
        // Returns the same stored value as getBusinessPath.
        return getBusinessPath(context);
    }

    public static String getStatusPath(Context context) {
        return util.Preconditions.getStoredValue(context);
    }
}
