/*
 * An immutable wrapper that fixes a duration as one millisecond count.
 */
package app.time;

/**
 * A length of time in milliseconds.
 */
public final class TimeSpan {
    public final long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }
}
