/*
 * Puts Gson's internal composite-type factories behind one TypeAdapterFactory. Each constructor
 * picks the delegate, and create and toString forward to it. All variants share the given
 * ConstructorConstructor for building instances. The reflective variant reuses the delegate of an
 * @JsonAdapter variant, so that variant must be built first.
 */
package factories;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;

import shared.SharedFactory;

/**
 * Gson's factories for composite types, each built on the shared constructor lookup: kind 0
 * collections, kind 1 @JsonAdapter fields, maps, and the reflective factory for plain objects.
 */
public final class GsonAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory delegate;

    public GsonAdapterFactory(ConstructorConstructor constructors, int kind) {
        // Kind 0 gives the collection factory; every other value gives the @JsonAdapter factory.
        this.delegate = kind == 0 ? new CollectionTypeAdapterFactory(constructors)
                : new JsonAdapterAnnotationTypeAdapterFactory(constructors);
    }

    public GsonAdapterFactory(ConstructorConstructor constructors) {
        // Passing false leaves complex map-key serialization off, so map keys are written as JSON
        // strings rather than as arrays of key-value pairs.
        this.delegate = new MapTypeAdapterFactory(constructors, false);
    }

    public GsonAdapterFactory(ConstructorConstructor constructors, SharedFactory excluder, GsonAdapterFactory jsonAdapterFactory) {
        // JSON names equal the Java field names and no reflection filters apply. The cast fails
        // unless jsonAdapterFactory was built with a kind other than 0.
        this.delegate = new ReflectiveTypeAdapterFactory(constructors, FieldNamingPolicy.IDENTITY, excluder.excluder,
                (JsonAdapterAnnotationTypeAdapterFactory) jsonAdapterFactory.delegate, Collections.emptyList());
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate.create(gson, type);
    }

    @Override
    public String toString() {
        return String.valueOf(delegate);
    }
}
