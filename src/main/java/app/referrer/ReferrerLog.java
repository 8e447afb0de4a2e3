/*
 * Static-only wrappers that log under the InstallReferrerClient tag at verbose and warning level.
 */
package app.referrer;

import android.util.Log;

/**
 * The install-referrer client's log lines.
 */
public final class ReferrerLog {

    private ReferrerLog() {
    }

    public static void verbose(String message) {
        Log.v("InstallReferrerClient", message);
    }

    public static void warn(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
