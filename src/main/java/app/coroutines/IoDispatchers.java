package app.coroutines;

/**
 * The storage permissions handed to pi1.c, under the name these callers use; the list is
 * app.util.IoDispatchers.requiredPermissions().
 */
public final class IoDispatchers {

    private IoDispatchers() {
    }

    public static String[] io() {
        return app.util.IoDispatchers.requiredPermissions();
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
