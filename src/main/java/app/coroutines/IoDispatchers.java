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
}
