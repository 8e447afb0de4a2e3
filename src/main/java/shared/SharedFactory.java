/*
 * Wraps Gson's default Excluder as a singleton type adapter factory, passing every create call on
 * to it. The excluder returns null for types it doesn't skip, which lets Gson try the next factory
 * in its list.
 */
package shared;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;

/**
 * Gson's default excluder as a factory of app.gson.JsonFactoryRegistry's list.
 */
public final class SharedFactory implements TypeAdapterFactory {
    public static final SharedFactory INSTANCE = new SharedFactory();

    /**
     * The default excluder uses Gson's standard rules and has no custom exclusion strategies.
     */
    public final Excluder excluder = Excluder.DEFAULT;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return excluder.create(gson, type);
    }
}
