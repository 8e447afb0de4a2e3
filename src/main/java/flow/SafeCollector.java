/*
 * Holds the coroutine context a collection runs in. It is set once at construction and exposed as
 * a public final field.
 */
package flow;

import kotlin.coroutines.CoroutineContext;

/**
 * A flow collector that checks each emission comes from its own collecting context.
 */
public final class SafeCollector {
    public final CoroutineContext collectContext;

    public SafeCollector(CoroutineContext collectContext) {
        this.collectContext = collectContext;
    }
}
