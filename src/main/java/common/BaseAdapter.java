/*
 * A static null check: checkNotNull returns its argument unchanged, or throws NullPointerException
 * with the message "null reference" when the argument is null.
 */
package common;

/**
 * Argument check of the registries and trackers (analytics.AnalyticsRegistry, connection.ConnectionTracker).
 */
public final class BaseAdapter {
    private BaseAdapter() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
