package coroutines;

/**
 * What runs after a suspension: it is resumed with the result, in its context.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
