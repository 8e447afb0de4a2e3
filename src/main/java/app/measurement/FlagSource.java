/*
 * Supplies a flag's current value; FlagSettings counts only Boolean.TRUE as on.
 */
package app.measurement;

/**
 * The current value of one measurement flag.
 */
public interface FlagSource {
    Object get();
}
