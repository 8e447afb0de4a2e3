/*
 * Pairs a coroutine context with a throwable. The get, fold, minusKey and plus operations forward
 * to the wrapped delegate, so lookups behave exactly like the delegate's, and cause is only
 * stored.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable cause;

    public ExceptionContext(CoroutineContext delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final Element get(Key key) {
        return delegate.get(key);
    }

    @Override
    public final Object fold(Object r, Function2 operation) {
        return delegate.fold(r, operation);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Returns the delegate's result directly, so the combined context no longer carries cause.
        return delegate.plus(context);
    }
}
