/*
 * Static-only wrapper around Log.d under the ConnectionQuality tag; the private constructor
 * prevents instances.
 */
package app.metrics;

import android.util.Log;

/**
 * The connection-quality log line.
 */
public final class ConnectionQualityLog {

    private ConnectionQualityLog() {
    }

    /**
     * Reports a new connection-quality id (BandwidthQualityTracker).
     */
    public static void changed(String id) {
        Log.d("ConnectionQuality", "quality changed: " + id);
    }
}
