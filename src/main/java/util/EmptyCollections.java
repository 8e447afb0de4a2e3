/*
 * Holds one shared immutable empty map, and writing to it throws UnsupportedOperationException.
 */
package util;

import java.util.Collections;
import java.util.Map;

/**
 * Shared read-only empty collections.
 */
public final class EmptyCollections {
    public static final Map EMPTY_MAP = Collections.emptyMap();

    private EmptyCollections() {
    }
}
