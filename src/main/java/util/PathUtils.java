/*
 * Joins path and message pieces into strings, either three values at once or by appending to a
 * caller's builder.
 */
package util;

/**
 * String building of the root check and of the WhatsApp Business status folder path: a + b + c,
 * and the text of builder followed by a and b.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    /**
     * The caller's builder keeps a and b appended after this call.
     */
    public static String buildString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
