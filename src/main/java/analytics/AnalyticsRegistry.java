/*
 * Keeps one message listener per origin key on top of a shared MeasurementClient. register checks
 * the key against OriginRules.EXCLUDED and against the existing map, then builds an
 * origin-specific listener around the connector and the caller's MessageListener. It stores that
 * listener in the concurrent map and returns a RegistrationHandle tied to this registry and key.
 */
package analytics;

import java.util.concurrent.ConcurrentHashMap;

import common.BaseAdapter;

import compat.CrashlyticsListener;

import handles.RegistrationHandle;

import listeners.InAppMessagingListener;

import measurement.MeasurementClient;

import origins.OriginRules;

public final class AnalyticsRegistry implements AnalyticsBridge {

    public static volatile AnalyticsRegistry instance;

    public final MeasurementClient connector;

    /**
     * Maps each origin key to the listener built for it; within this class, only register writes
     * to it.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsRegistry(MeasurementClient measurementClient) {
        BaseAdapter.checkNotNull(measurementClient);
        this.connector = measurementClient;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Returns null for excluded keys, for keys other than "fiam" and "clx", and when a non-empty
     * key already has a non-null entry; a second register with the same key therefore yields null
     * and leaves the first listener in place.
     */
    public final RegistrationHandle register(String str, MessageListener messageListener) {
        BaseAdapter.checkNotNull(messageListener);
        if (!OriginRules.EXCLUDED.contains(str)) {
            boolean isEmpty = str.isEmpty();
            ConcurrentHashMap concurrentHashMap = this.listeners;
            if (!isEmpty && concurrentHashMap.containsKey(str) && concurrentHashMap.get(str) != null) {
                return null;
            }
            Object bVar = "fiam".equals(str) ? new InAppMessagingListener(this.connector, messageListener) : "clx".equals(str) ? new CrashlyticsListener(this.connector, messageListener) : null;
            if (bVar != null) {
                concurrentHashMap.put(str, bVar);
                return new RegistrationHandle(this, str, 13);
            }
        }
        return null;
    }
}
