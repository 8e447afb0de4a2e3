/*
 * Hands type canonicalisation, equality and printing to Gson's $Gson$Types, and rejects primitive
 * classes where only a reference type is allowed.
 */
package typeutil;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * The type helpers of genericTypes.*, done by Gson's $Gson$Types.
 */
public final class TypeUtils {
    /**
     * One shared zero-length array, so callers need not allocate their own for a type with no
     * arguments or bounds.
     */
    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

    private TypeUtils() {
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        // Compares by structure, not identity, so two separately built parameterized types with
        // the same raw type and arguments are equal.
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    /**
     * A primitive type can't be a type argument or a wildcard bound.
     */
    public static void checkType(Type type) {
        // int.class is rejected here, while Integer.class, parameterized types and wildcards pass.
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }
}
