package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the consent SDK's storage.
 * Where the consent answer is kept, and the keys the form wrote to the app's default preferences.
 */
public final class ConsentStorage {
    public final Context context;
    public final SharedPreferences preferences;
    public final HashSet<String> storedKeys = new HashSet<>();

    public ConsentStorage(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("consent_info", Context.MODE_PRIVATE);
    }

    public static void removeKeys(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
