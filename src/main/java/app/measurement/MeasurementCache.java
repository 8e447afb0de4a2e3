/*
 * Keeps up to 20 results keyed by string, and on a miss create asks the owning ConfigStore. An
 * empty key, a missing config or a config whose q() returns 0 yields null, which LruCache does not
 * store. Otherwise the config is applied or loaded, and the entry for the key is read from the
 * store's parsedCache.
 */
package app.measurement;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.g0_2;

import app.checks.Checks;

import java.util.LinkedHashMap;

public final class MeasurementCache extends LruCache {
    public final ConfigStore owner;

    @Override
    public final Object create(Object obj) {
        c2_2 config;
        g0_2 result;
        String str = (String) obj;
        Checks.checkString(str);
        ConfigStore store = this.owner;
        store.checkInitialized();
        Checks.checkString(str);
        if (TextUtils.isEmpty(str)) {
            config = null;
        } else {
            config = (c2_2) store.configs.get(str);
        }
        if (config == null || config.q() == 0) {
            result = null;
        } else {
            if (store.configs.containsKey(str) && store.configs.get(str) != null) {
                store.applyConfig(str, (c2_2) store.configs.get(str));
            } else {
                store.loadConfig(str);
            }
            LruCache cache = store.parsedCache;
            // The snapshot is copied while holding the parsedCache lock, so the lookup sees one
            // consistent state of that cache.
            synchronized (cache) {
                result = (g0_2) new LinkedHashMap(cache.snapshot()).get(str);
            }
        }
        return result;
    }

    public MeasurementCache(ConfigStore store) {
        super(20);
        this.owner = store;
    }
}
