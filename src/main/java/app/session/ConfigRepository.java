/*
 * Calls fetchRemoteConfigs on every source in array order with the same completion and ignores
 * what each returns. It then returns UnitValue.INSTANCE; an empty array does nothing.
 */
package app.session;

import app.coroutines.Resumable;
import app.runtime.UnitValue;

/**
 * Loads the session settings from each of its sources in turn.
 */
public final class ConfigRepository {
    public final SessionConfigSource[] sources;

    public ConfigRepository(SessionConfigSource... sources) {
        this.sources = sources;
    }

    public Object loadConfigs(Resumable completion) {
        for (SessionConfigSource source : sources) {
            source.fetchRemoteConfigs(completion);
        }
        return UnitValue.INSTANCE;
    }
}
