package coroutines;

/**
 * The key an Element of a CoroutineContext is found by.
 */
public interface Key {
}
