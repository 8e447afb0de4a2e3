/*
 * Holds one shared coroutine-context key, which lookups match by this object's identity.
 */
package shared;

import kotlin.coroutines.CoroutineContext.Key;

/**
 * The context key of a coroutine's job (jobs.Job), under the name flow.SafeCollectorAccumulator reads it by.
 */
public final class GsonAdapterFactory {
    public static final Key JOB_KEY = new Key() {
    };

    private GsonAdapterFactory() {
    }
}
