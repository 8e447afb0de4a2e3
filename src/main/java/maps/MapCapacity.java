/*
 * Sizes a hash map up front from the number of entries it will hold, keeping them under the 0.75
 * load factor.
 */
package maps;

/**
 * The initial capacity of a hash map that is to hold the given number of entries without
 * rehashing (load factor 0.75).
 */
public final class MapCapacity {
    private MapCapacity() {
    }

    public static int calculate(int expectedSize) {
        // Small sizes just add one: 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // The division makes room for the load factor: 12 gives (int)(16 + 1) = 17, and 3
            // gives 5.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        // From 2^30 on, the quotient would pass the int range, so the largest int is returned
        // instead.
        return Integer.MAX_VALUE;
    }
}
