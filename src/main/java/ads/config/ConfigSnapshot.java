/*
 * Copies the enabled flag, title and config reference from another snapshot; both snapshots then
 * share the same config object.
 */
package ads.config;

import com.google.android.gms.internal.ads.AdsConfig;

public final class ConfigSnapshot {

    public boolean enabled;
    public String title;
    public final AdsConfig config;

    public ConfigSnapshot(ConfigSnapshot source) {
        this.enabled = source.enabled;
        this.title = source.title;
        this.config = source.config;
    }
}
