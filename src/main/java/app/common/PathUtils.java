package app.common;

/**
 * R8 string-building outline: the text of builder followed by a and b.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
