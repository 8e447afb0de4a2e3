package backend;

/**
 * The stand-in server's routes for the Home area (data in stubs/data/home/):
 *   GET /privacy   the privacy policy page the config's privacyPolicyUrl names (home/privacy.html); any other path
 *                  below it is a 404
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/privacy", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/privacy")) {
                server.reply(exchange, 404, "text/html", "<html><body>Not found</body></html>");
                return;
            }
            server.reply(exchange, 200, "text/html; charset=utf-8", server.data("home/privacy.html"));
        });
    }
}
