/*
 * Static helpers that let a resumed frame rethrow a failure that was passed to it as its result.
 */
package app.coroutines;

/**
 * Helpers of the coroutine internals (app.session).
 */
public final class ResultChecks {

    private ResultChecks() {
    }

    /**
     * Throws the failure a resumed frame was handed (a Throwable result); any other result goes on.
     */
    public static void throwOnFailure(Object result) {
        if (result instanceof Throwable) {
            ResultChecks.<RuntimeException>rethrow((Throwable) result);
        }
    }

    /**
     * With T inferred as RuntimeException, the cast is unchecked. Checked exceptions therefore
     * leave throwOnFailure without a throws declaration.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
