/*
 * Defines what a session settings source provides: an enabled flag, a sampling rate and a restart
 * timeout, with boxed types so a source can report a setting as absent, plus a suspending
 * fetchRemoteConfigs.
 */
package app.session;

import app.coroutines.Resumable;
import app.time.TimeSpan;

public interface SessionConfigSource {
    Object fetchRemoteConfigs(Resumable completion);

    Boolean getSessionEnabled();

    Double getSessionSamplingRate();

    TimeSpan getSessionRestartTimeout();
}
