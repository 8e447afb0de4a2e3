/*
 * Reads session settings from the meta-data bundle in the app's manifest, loaded once when the
 * object is built. Each getter returns null when its key is absent, which lets a caller tell "not
 * set" from a stored false or zero. fetchRemoteConfigs returns UnitValue at once, since this
 * source has nothing to fetch.
 */
package app.session;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.coroutines.Resumable;
import app.runtime.UnitValue;
import app.time.SpanUnit;
import app.time.TimeSpan;
import app.util.Durations;

public final class ManifestSessionConfigs implements SessionConfigSource {
    /**
     * Never null after construction; an app with no meta-data gets the empty bundle.
     */
    public final Bundle metadata;

    public ManifestSessionConfigs(Context context) {
        Bundle metaData;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );
            metaData = appInfo.metaData;
        } catch (Throwable th) {
            // getApplicationInfo can throw the checked NameNotFoundException; rethrow passes it on
            // unchanged without the constructor declaring it.
            throw rethrow(th);
        }
        this.metadata = (metaData != null) ? metaData : Bundle.EMPTY;
    }

    @Override
    public Object fetchRemoteConfigs(Resumable completion) {
        return UnitValue.INSTANCE;
    }

    @Override
    public Boolean getSessionEnabled() {
        Bundle b = this.metadata;
        // Bundle.getBoolean returns false for a missing key, so without this check an unset flag
        // would read as an explicit false.
        if (b.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(b.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public Double getSessionSamplingRate() {
        Bundle b = this.metadata;
        if (b.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(b.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public TimeSpan getSessionRestartTimeout() {
        Bundle b = this.metadata;
        if (b.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // For example, a stored 1800 becomes Durations.of(1800, SECONDS), wrapped in a
            // TimeSpan; a missing key gives null, not a zero span.
            int seconds = b.getInt("firebase_sessions_sessions_restart_timeout");
            long duration = Durations.of(seconds, SpanUnit.SECONDS);
            return new TimeSpan(duration);
        }
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
