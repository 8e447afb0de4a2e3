package backend;

/**
 * The stand-in server's routes for the Hashtag area.
 */
final class HashtagRoutes {
    private HashtagRoutes() {
    }

    static void register(BackendServer server) {
    }
}
