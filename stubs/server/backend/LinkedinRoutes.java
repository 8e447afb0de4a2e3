package backend;

/**
 * The stand-in server's routes for the Linkedin area.
 */
final class LinkedinRoutes {
    private LinkedinRoutes() {
    }

    static void register(BackendServer server) {
    }
}
