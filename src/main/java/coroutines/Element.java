package coroutines;

/**
 * One element of a CoroutineContext.
 */
public interface Element extends CoroutineContext {
    Key getKey();
}
