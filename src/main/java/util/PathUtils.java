package util;

/**
 * R8 string-building outlines used by the root check.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String buildString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
