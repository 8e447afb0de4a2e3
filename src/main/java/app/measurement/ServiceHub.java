/*
 * Each hub makes its own ThreadChecker and FlagSettings; ensureComponent is a static null guard
 * that throws IllegalStateException for a missing component.
 */
package app.measurement;

/**
 * The measurement service's shared parts: the thread check and the flag settings.
 */
public final class ServiceHub {
    public final ThreadChecker threadChecker = new ThreadChecker();
    public final FlagSettings settings = new FlagSettings();

    public static void ensureComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
