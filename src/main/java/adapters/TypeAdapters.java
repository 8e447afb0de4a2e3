/*
 * Exposes Gson's built-in factories and adapters as named constants whose names record their place
 * in the registry's order. It also offers two helpers that turn a single adapter into a factory.
 * Most entries are plain factories; LONG_ADAPTER, BIG_DECIMAL_ADAPTER and BIG_INTEGER_ADAPTER are
 * adapters, which a registry must wrap with the helpers before Gson can use them. The private
 * constructor leaves only static members.
 */
package adapters;

import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;

import app.gson.NumberAdapter;

/**
 * Gson's built-in type adapter factories (com.google.gson.internal.bind.TypeAdapters), in the
 * order app.gson.JsonFactoryRegistry lists them.
 */
public final class TypeAdapters {
    public static final TypeAdapterFactory FIRST_FACTORY = com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT_FACTORY;
    public static final TypeAdapterFactory FIRST_PRE_LONG_FACTORY = com.google.gson.internal.bind.TypeAdapters.STRING_FACTORY;
    public static final TypeAdapterFactory SECOND_PRE_LONG_FACTORY = com.google.gson.internal.bind.TypeAdapters.INTEGER_FACTORY;
    public static final TypeAdapterFactory THIRD_PRE_LONG_FACTORY = com.google.gson.internal.bind.TypeAdapters.BOOLEAN_FACTORY;
    public static final TypeAdapterFactory FOURTH_PRE_LONG_FACTORY = com.google.gson.internal.bind.TypeAdapters.BYTE_FACTORY;
    public static final TypeAdapterFactory FIFTH_PRE_LONG_FACTORY = com.google.gson.internal.bind.TypeAdapters.SHORT_FACTORY;
    /**
     * Unlike its neighbours this is an app.gson.NumberAdapter instance rather than a factory;
     * newPrimitiveFactory can wrap it for a pair of unboxed and boxed classes.
     */
    public static final NumberAdapter LONG_ADAPTER = new NumberAdapter(2);
    /**
     * With LAZILY_PARSED_NUMBER, a field declared as Number keeps the JSON digits and parses them
     * only when a value is asked for.
     */
    public static final TypeAdapterFactory FIRST_POST_FLOAT_FACTORY = NumberTypeAdapter.getFactory(ToNumberPolicy.LAZILY_PARSED_NUMBER);
    public static final TypeAdapterFactory SECOND_POST_FLOAT_FACTORY = com.google.gson.internal.bind.TypeAdapters.ATOMIC_INTEGER_FACTORY;
    public static final TypeAdapterFactory THIRD_POST_FLOAT_FACTORY = com.google.gson.internal.bind.TypeAdapters.ATOMIC_BOOLEAN_FACTORY;
    public static final TypeAdapterFactory FIRST_POST_ATOMIC_FACTORY = com.google.gson.internal.bind.TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final TypeAdapterFactory SECOND_POST_ATOMIC_FACTORY = com.google.gson.internal.bind.TypeAdapters.CHARACTER_FACTORY;
    public static final TypeAdapterFactory THIRD_POST_ATOMIC_FACTORY = com.google.gson.internal.bind.TypeAdapters.STRING_BUILDER_FACTORY;
    public static final TypeAdapterFactory FOURTH_POST_ATOMIC_FACTORY = com.google.gson.internal.bind.TypeAdapters.STRING_BUFFER_FACTORY;
    /**
     * These two are adapters, not factories; passing one with its class to newTypeFactory produces
     * a factory Gson can register.
     */
    public static final TypeAdapter BIG_DECIMAL_ADAPTER = com.google.gson.internal.bind.TypeAdapters.BIG_DECIMAL;
    public static final TypeAdapter BIG_INTEGER_ADAPTER = com.google.gson.internal.bind.TypeAdapters.BIG_INTEGER;
    public static final TypeAdapterFactory FIRST_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.URL_FACTORY;
    public static final TypeAdapterFactory SECOND_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.URI_FACTORY;
    public static final TypeAdapterFactory THIRD_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.UUID_FACTORY;
    public static final TypeAdapterFactory FOURTH_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.CURRENCY_FACTORY;
    public static final TypeAdapterFactory FIFTH_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.LOCALE_FACTORY;
    public static final TypeAdapterFactory SIXTH_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.INET_ADDRESS_FACTORY;
    public static final TypeAdapterFactory SEVENTH_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.BIT_SET_FACTORY;
    public static final TypeAdapterFactory EIGHTH_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.CALENDAR_FACTORY;
    /**
     * Comes from SqlTypesSupport, like the java.sql factories in ObjectTypeAdapters, and is not
     * taken from Gson's TypeAdapters.
     */
    public static final TypeAdapterFactory NINTH_LATE_FACTORY = SqlTypesSupport.TIMESTAMP_FACTORY;
    public static final TypeAdapterFactory TENTH_LATE_FACTORY = com.google.gson.internal.bind.TypeAdapters.CLASS_FACTORY;
    public static final TypeAdapterFactory TAIL_FACTORY = com.google.gson.internal.bind.TypeAdapters.ENUM_FACTORY;

    private TypeAdapters() {
    }

    /**
     * Builds a factory that answers for either class of the pair, for example long.class and
     * Long.class, and serves both with the same adapter.
     */
    public static TypeAdapterFactory newPrimitiveFactory(Class unboxed, Class boxed, NumberAdapter adapter) {
        return com.google.gson.internal.bind.TypeAdapters.newFactory(unboxed, boxed, adapter);
    }

    /**
     * The adapter is cast to TypeAdapter, so an argument of any other type throws
     * ClassCastException here. The resulting factory matches only that exact class, not its
     * subclasses.
     */
    public static TypeAdapterFactory newTypeFactory(Class type, Object adapter) {
        return com.google.gson.internal.bind.TypeAdapters.newFactory(type, (TypeAdapter) adapter);
    }
}
