/*
 * Reports the size of an iterable for presizing a new collection, without traversing it.
 */
package util;

import java.util.Collection;

/**
 * The size of an iterable, or 10 when it is not a collection (a capacity guess).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOf(Iterable iterable) {
        // A List of 3 gives 3. A plain Iterable gives 10, whatever it holds.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
