/*
 * Holds five Gson factories as constants so a registry can refer to them by name. The private
 * constructor leaves only the static fields, so the class is never instantiated.
 */
package adapters;

import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;

/**
 * Gson's factories kept in their own adapter classes (Object, Date, java.sql Time and Date,
 * arrays), as app.gson.JsonFactoryRegistry lists them.
 */
public final class ObjectTypeAdapters {
    /**
     * Under ToNumberPolicy.DOUBLE, a JSON number read into an Object comes back as a Double, so 3
     * reads as 3.0.
     */
    public static final TypeAdapterFactory LEADING_FACTORY = ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE);
    public static final TypeAdapterFactory FIRST_DEFERRED_FACTORY = DateTypeAdapter.FACTORY;
    public static final TypeAdapterFactory SECOND_DEFERRED_FACTORY = SqlTypesSupport.TIME_FACTORY;
    public static final TypeAdapterFactory THIRD_DEFERRED_FACTORY = SqlTypesSupport.DATE_FACTORY;
    public static final TypeAdapterFactory FOURTH_DEFERRED_FACTORY = ArrayTypeAdapter.FACTORY;

    private ObjectTypeAdapters() {
    }
}
