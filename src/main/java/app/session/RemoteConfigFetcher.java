/*
 * Ignores completion and returns UnitValue.INSTANCE at once, with no network call or callback.
 */
package app.session;

import app.coroutines.Resumable;
import app.runtime.UnitValue;

/**
 * The remote session settings: this app names no settings server, so a fetch finishes at once.
 */
public final class RemoteConfigFetcher {
    public Object fetchRemoteConfigs(Resumable completion) {
        return UnitValue.INSTANCE;
    }
}
