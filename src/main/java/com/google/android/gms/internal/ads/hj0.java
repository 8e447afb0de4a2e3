package com.google.android.gms.internal.ads;

/**
 * String concatenation helpers, and the connection-quality log line.
 */
public final class hj0 {

    private hj0() {
    }

    public static String i(String a, String b) {
        return a + b;
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    public static String u(String a, String b) {
        return a + b;
    }

    public static StringBuilder l(String s) {
        return new StringBuilder(s);
    }

    /**
     * Reports a new connection-quality id (app.metrics.BandwidthQualityTracker).
     */
    public static void s(String id) {
        android.util.Log.d("ConnectionQuality", "quality changed: " + id);
    }
}
