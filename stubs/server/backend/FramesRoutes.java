package backend;

/**
 * The stand-in server's routes for the Frames area.
 */
final class FramesRoutes {
    private FramesRoutes() {
    }

    static void register(BackendServer server) {
    }
}
