package backend;

/**
 * The stand-in server's routes for the Home area.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BackendServer server) {
    }
}
