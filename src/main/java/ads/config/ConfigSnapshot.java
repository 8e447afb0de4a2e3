package ads.config;

import com.google.android.gms.internal.ads.e2_2;

public final class ConfigSnapshot {

    public boolean enabled;
    public String title;
    public final e2_2 config;

    /**
     * Copy constructor; the config reference is shared with the source, not duplicated.
     */
    public ConfigSnapshot(ConfigSnapshot source) {
        this.enabled = source.enabled;
        this.title = source.title;
        this.config = source.config;
    }
}
