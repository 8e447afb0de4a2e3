/*
 * Keeps raw configs by app id in a HashMap and parsed forms in an LruCache. The cache holds at
 * most 20 app ids and drops the least recently used one beyond that. loadConfig and applyConfig
 * each store a new instance under the app id, replacing any earlier one, and onInitialize reports
 * false.
 */
package app.measurement;

import androidx.collection.LruCache;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.g0_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement configs per app id, and their parsed forms (read by MeasurementCache).
 */
public final class ConfigStore extends InitializableComponent {
    public final Map configs = new HashMap();
    public final LruCache parsedCache = new LruCache(20);

    public ConfigStore(MeasurementService service) {
        super(service);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    public void applyConfig(String appId, c2_2 config) {
        parsedCache.put(appId, new g0_2());
    }

    public void loadConfig(String appId) {
        configs.put(appId, new c2_2());
    }
}
