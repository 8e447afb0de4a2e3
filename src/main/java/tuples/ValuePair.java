/*
 * An immutable pair of two objects. toString prints them as (first, second), so "a" and 1 give (a,
 * 1).
 */
package tuples;

/**
 * Two values kept together (a key and its value in util.MapUtils.toMap).
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
