package dispatchers;

/**
 * The storage permissions a download asks for before it starts (the array handed to pi1.c). The same list as
 * app.util.IoDispatchers.requiredPermissions(), read here under another name.
 */
public final class IoDispatchers {

    private IoDispatchers() {
    }

    public static String[] get() {
        return app.util.IoDispatchers.requiredPermissions();
    }
}
