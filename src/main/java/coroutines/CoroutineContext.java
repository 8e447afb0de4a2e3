package coroutines;

import functions.Function2;

/**
 * A coroutine's context: a set of elements, each under its key.
 */
public interface CoroutineContext {
    Element get(Key key);

    Object fold(Object initial, Function2 operation);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);
}
