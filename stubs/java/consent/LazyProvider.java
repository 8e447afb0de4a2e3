package consent;

import java.util.concurrent.Callable;

/**
 * Stand-in for the consent SDK's lazy provider.
 * Makes its value on the first get() and hands out the same one after.
 */
public final class LazyProvider<T> {
    private final Callable<T> factory;
    private T value;

    public LazyProvider(Callable<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        if (value == null) {
            try {
                value = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }
}
