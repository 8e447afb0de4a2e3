/*
 * Process-wide holder of the private InInsta preferences file, which keeps the cookies, tokens and
 * login flag that the request and listener classes read and reset.
 */
package app.instagram.net;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    public static PrefsStore instance;
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("InInsta", Context.MODE_PRIVATE);
    }

    /**
     * Created lazily on the first call; the context passed first opens the file, and later
     * contexts are ignored.
     */
    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }

        return instance;
    }

    public final void clear() {
        prefs.edit().clear().apply();
    }


    public final String getString(String key) {
        // A missing key reads as an empty string, never null.
        return prefs.getString(key, "");
    }


    public final void putString(String key, String value) {
        // apply writes in the background, so the call returns before the disk write ends.
        prefs.edit().putString(key, value).apply();
    }
}
