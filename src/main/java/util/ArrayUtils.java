/*
 * Copies an array's elements into a new growable ArrayList, so the list can change without
 * touching the array.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Array helpers of activity.contract.MultiplePermissionsContract.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static ArrayList toArrayList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
