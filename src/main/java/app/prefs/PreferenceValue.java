/*
 * Caches one string preference from a MeasurementStore: getCachedValue reads the key on first
 * access and then returns the cached value, while setCachedValue writes through to the preferences
 * and updates the cache.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks.StoreCallback;
import app.measurement.MeasurementStore;

public final class PreferenceValue {
    public Object cachedValue;
    public String key;
    public Object owner;
    public boolean loaded;

    public PreferenceValue(Context context, String key, StoreCallback lifecyclePreferenceDelegate, boolean loaded) {
        this.cachedValue = context;
        this.key = key;
        this.owner = lifecyclePreferenceDelegate;
        this.loaded = loaded;
    }

    /**
     * Returns the stored string, reading it from the preferences on first access.
     */
    public final String getCachedValue() {
        // A missing key reads as null and still counts as loaded, so it is not read again on later
        // calls.
        if (!loaded) {
            loaded = true;
            cachedValue = ((MeasurementStore) owner).getPreferences().getString(key, null);
        }

        return (String) cachedValue;
    }

    public final void setCachedValue(String value) {
        // apply writes in the background, and the cache is updated at once so the next get returns
        // the new value.
        SharedPreferences.Editor edit = ((MeasurementStore) owner).getPreferences().edit();
        edit.putString(key, value);
        edit.apply();
        cachedValue = value;
    }

    public PreferenceValue(MeasurementStore store, String key) {
        this.owner = store;
        app.adapters.BaseAdapter.checkString(key);
        this.key = key;
    }
}
