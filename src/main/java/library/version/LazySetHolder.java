/*
 * Holds one set chosen by kind, plus a volatile static slot for a shared instance that this class
 * never assigns.
 */
package library.version;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class LazySetHolder {
    public static volatile LazySetHolder instance;
    public final HashSet entries;

    public LazySetHolder(int kind) {
        // kind 1 keeps insertion order
        if (kind != 1) {
            entries = new HashSet<>();
        } else {
            entries = new LinkedHashSet<>();
        }
    }
}
