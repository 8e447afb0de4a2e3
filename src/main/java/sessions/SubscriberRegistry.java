/*
 * Keeps the dependencies by name in insertion order, and on each call builds a name-to-subscriber
 * map in that same order.
 */
package sessions;

import java.util.LinkedHashMap;
import java.util.Map;

import app.coroutines.Resumable;

/**
 * The sessions dependencies by name; getSubscribers gives the subscriber each one holds.
 */
public final class SubscriberRegistry {
    public final Map<String, Dependency> dependencies = new LinkedHashMap<>();

    public Object getSubscribers(Resumable completion) {
        // A new map is built per call, so dependencies added later don't change a result already
        // returned.
        Map<String, Object> subscribers = new LinkedHashMap<>();
        for (Map.Entry<String, Dependency> entry : dependencies.entrySet()) {
            subscribers.put(entry.getKey(), entry.getValue().subscriber);
        }
        return subscribers;
    }
}
