package backend;

/**
 * The stand-in server's routes for the Facebook area.
 */
final class FacebookRoutes {
    private FacebookRoutes() {
    }

    static void register(BackendServer server) {
    }
}
