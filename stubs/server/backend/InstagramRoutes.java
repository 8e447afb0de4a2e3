package backend;

/**
 * The stand-in server's routes for the Instagram area.
 */
final class InstagramRoutes {
    private InstagramRoutes() {
    }

    static void register(BackendServer server) {
    }
}
