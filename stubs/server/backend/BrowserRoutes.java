package backend;

/**
 * The stand-in server's routes for the Browser area.
 */
final class BrowserRoutes {
    private BrowserRoutes() {
    }

    static void register(BackendServer server) {
    }
}
