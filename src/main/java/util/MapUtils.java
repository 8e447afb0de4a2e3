/*
 * Builds a map from a list of ValuePair items, keeping the order in which the list first names
 * each key.
 */
package util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuples.ValuePair;

/**
 * A map from a list of key/value pairs, in list order; a later pair with the same key wins.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map toMap(List pairs) {
        // An empty list returns the shared immutable empty map, so callers can't add to that
        // result. Any other list gets a new LinkedHashMap.
        if (pairs.isEmpty()) {
            return EmptyCollections.EMPTY_MAP;
        }
        Map map = new LinkedHashMap<>();
        for (Object o : pairs) {
            // An item that is not a ValuePair throws ClassCastException. For [(a,1),(a,2)] the
            // result is {a=2}, with a in its first position.
            ValuePair pair = (ValuePair) o;
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
