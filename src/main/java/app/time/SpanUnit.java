/*
 * Each constant carries the milliseconds in one unit, which Durations.of multiplies by a count.
 */
package app.time;

/**
 * Units a TimeSpan is given in, with their length in milliseconds.
 */
public enum SpanUnit {
    SECONDS(1000L);

    public final long millis;

    SpanUnit(long millis) {
        this.millis = millis;
    }
}
