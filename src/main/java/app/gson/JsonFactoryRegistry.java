/*
 * Builds a ConstructorConstructor and a fixed, read-only list of type adapter factories in the
 * constructor, and exposes both as final fields and through toString. The ConstructorConstructor
 * is created first because the GsonAdapterFactory entries near the end of the list take it as an
 * argument. The static block runs once when the class loads, before any instance is built.
 */
package app.gson;

import factories.GsonAdapterFactory;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

import adapters.ObjectTypeAdapters;
import adapters.TypeAdapters;

import shared.SharedFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class JsonFactoryRegistry {
    public final ConstructorConstructor instanceCreators;
    public final List factories;

    static {
        // The returned TypeToken is not kept; only the call itself runs at class load.
        TypeToken.get(Object.class);
    }

    public JsonFactoryRegistry() {
        SharedFactory sharedFactory = SharedFactory.INSTANCE;
        // map and extraFactories are empty, so ConstructorConstructor gets no custom instance
        // creators and the addAll below inserts nothing between sharedFactory and the pre-long
        // factories.
        Map map = Collections.emptyMap();
        List extraFactories = Collections.emptyList();
        new ThreadLocal<>();
        new ConcurrentHashMap<>();
        // The true flag and the empty list passed here are the only settings, and every
        // GsonAdapterFactory built below receives this same instanceCreators object.
        instanceCreators = new ConstructorConstructor(map, true, Collections.emptyList());
        // Built-in factories, registered in a fixed order.
        ArrayList factoryList = new ArrayList<>();
        factoryList.add(TypeAdapters.FIRST_FACTORY);
        factoryList.add(ObjectTypeAdapters.LEADING_FACTORY);
        factoryList.add(sharedFactory);
        factoryList.addAll(extraFactories);
        factoryList.add(TypeAdapters.FIRST_PRE_LONG_FACTORY);
        factoryList.add(TypeAdapters.SECOND_PRE_LONG_FACTORY);
        factoryList.add(TypeAdapters.THIRD_PRE_LONG_FACTORY);
        factoryList.add(TypeAdapters.FOURTH_PRE_LONG_FACTORY);
        factoryList.add(TypeAdapters.FIFTH_PRE_LONG_FACTORY);
        // The same longAdapter instance backs the long/Long factory and, through the two-argument
        // NumberAdapter constructor, both atomic entries below.
        NumberAdapter longAdapter = TypeAdapters.LONG_ADAPTER;
        factoryList.add(TypeAdapters.newPrimitiveFactory(long.class, Long.class, longAdapter));
        factoryList.add(TypeAdapters.newPrimitiveFactory(double.class, Double.class, new NumberAdapter(0)));
        factoryList.add(TypeAdapters.newPrimitiveFactory(float.class, Float.class, new NumberAdapter(1)));
        factoryList.add(TypeAdapters.FIRST_POST_FLOAT_FACTORY);
        factoryList.add(TypeAdapters.SECOND_POST_FLOAT_FACTORY);
        factoryList.add(TypeAdapters.THIRD_POST_FLOAT_FACTORY);
        factoryList.add(TypeAdapters.newTypeFactory(AtomicLong.class, new NumberAdapter(longAdapter, 0).wrap()));
        factoryList.add(TypeAdapters.newTypeFactory(AtomicLongArray.class, new NumberAdapter(longAdapter, 1).wrap()));
        factoryList.add(TypeAdapters.FIRST_POST_ATOMIC_FACTORY);
        factoryList.add(TypeAdapters.SECOND_POST_ATOMIC_FACTORY);
        factoryList.add(TypeAdapters.THIRD_POST_ATOMIC_FACTORY);
        factoryList.add(TypeAdapters.FOURTH_POST_ATOMIC_FACTORY);
        factoryList.add(TypeAdapters.newTypeFactory(BigDecimal.class, TypeAdapters.BIG_DECIMAL_ADAPTER));
        factoryList.add(TypeAdapters.newTypeFactory(BigInteger.class, TypeAdapters.BIG_INTEGER_ADAPTER));
        factoryList.add(TypeAdapters.FIRST_LATE_FACTORY);
        factoryList.add(TypeAdapters.SECOND_LATE_FACTORY);
        factoryList.add(TypeAdapters.THIRD_LATE_FACTORY);
        factoryList.add(TypeAdapters.FOURTH_LATE_FACTORY);
        factoryList.add(TypeAdapters.FIFTH_LATE_FACTORY);
        factoryList.add(TypeAdapters.SIXTH_LATE_FACTORY);
        factoryList.add(TypeAdapters.SEVENTH_LATE_FACTORY);
        factoryList.add(ObjectTypeAdapters.FIRST_DEFERRED_FACTORY);
        factoryList.add(TypeAdapters.EIGHTH_LATE_FACTORY);
        factoryList.add(ObjectTypeAdapters.SECOND_DEFERRED_FACTORY);
        factoryList.add(ObjectTypeAdapters.THIRD_DEFERRED_FACTORY);
        factoryList.add(TypeAdapters.NINTH_LATE_FACTORY);
        factoryList.add(ObjectTypeAdapters.FOURTH_DEFERRED_FACTORY);
        factoryList.add(TypeAdapters.TENTH_LATE_FACTORY);
        factoryList.add(new GsonAdapterFactory(instanceCreators, 0));
        factoryList.add(new GsonAdapterFactory(instanceCreators));
        // delegateFactory is kept in a variable because the same instance is registered here and
        // also passed to the last factory, so it is reachable both from the list and from inside
        // that factory.
        GsonAdapterFactory delegateFactory = new GsonAdapterFactory(instanceCreators, 1);
        factoryList.add(delegateFactory);
        factoryList.add(TypeAdapters.TAIL_FACTORY);
        factoryList.add(new GsonAdapterFactory(instanceCreators, sharedFactory, delegateFactory));
        // Wrapping in an unmodifiable list fixes the factory order after construction; add, remove
        // or reorder calls on factories throw UnsupportedOperationException.
        factories = Collections.unmodifiableList(factoryList);
    }

    @Override
    public final String toString() {
        // serializeNulls is written as the literal false, not read from a field; the other two
        // values go through String.valueOf, which prints a null reference as "null".
        return "{serializeNulls:false,factories:" + String.valueOf(this.factories) + ",instanceCreators:" + String.valueOf(this.instanceCreators) + "}";
    }
}
