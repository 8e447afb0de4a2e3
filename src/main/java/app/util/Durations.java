/*
 * Converts a count of some unit into milliseconds.
 */
package app.util;

import app.time.SpanUnit;

/**
 * A count of some unit as milliseconds.
 */
public final class Durations {
    private Durations() {
    }

    public static long of(int count, SpanUnit unit) {
        // count is widened to long before the multiply, so 5 SECONDS gives 5000 with no int
        // overflow.
        return count * unit.millis;
    }
}
