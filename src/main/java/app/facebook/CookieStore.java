/*
 * Keeps one lazily created wrapper over the private "Facebook" preferences file and returns the
 * saved "Cookies" string, or an empty string when none is stored.
 */
package app.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class CookieStore {
    public static CookieStore instance;
    public final SharedPreferences prefs;

    public CookieStore(Context context) {
        this.prefs = context.getSharedPreferences("Facebook", Context.MODE_PRIVATE);
    }

    /**
     * The first call creates the instance; a later call returns it and ignores the context passed
     * in.
     */
    public static CookieStore getInstance(Context context) {
        if (instance == null) {
            instance = new CookieStore(context);
        }
        return instance;
    }

    public final String getCookies() {
        return this.prefs.getString("Cookies", "");
    }
}
