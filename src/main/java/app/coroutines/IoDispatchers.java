package app.coroutines;

/**
 * Helpers of the coroutine internals (app.session).
 */
public final class IoDispatchers {

    private IoDispatchers() {
    }

    /**
     * Throws the failure a resumed frame was handed (a Throwable result); any other result goes on.
     */
    public static void checkResult(Object result) {
        if (result instanceof Throwable) {
            IoDispatchers.<RuntimeException>rethrow((Throwable) result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
