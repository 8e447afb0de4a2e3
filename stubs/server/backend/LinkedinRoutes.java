package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The stand-in server's routes for the LinkedIn area: a post's public page on the host the code checks
 * (www.linkedin.com, linkedin.com), from stubs/data/linkedin/posts/SLUG.html, and the media those pages name.
 *   GET /posts/SLUG               the post's page (404 for an unknown post)
 *   GET /linkedin/media/NAME      the media file NAME (a few bytes made from its name, typed by its ending)
 */
final class LinkedinRoutes {
    private LinkedinRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/posts/", exchange -> {
            server.body(exchange);
            String slug = exchange.getRequestURI().getPath().replaceAll("^/posts/([^/]+)/?$", "$1");
            if (!linkedin(exchange) || !slug.matches("[\\w-]+")
                    || !Files.exists(BackendServer.DATA.resolve("linkedin/posts/" + slug + ".html"))) {
                server.reply(exchange, 404, "text/html", "<html><body>Page not found</body></html>");
                return;
            }
            server.reply(exchange, 200, "text/html", server.data("linkedin/posts/" + slug + ".html"));
        });
        server.route("/linkedin/media/", exchange -> {
            server.body(exchange);
            String name = exchange.getRequestURI().getPath();
            server.reply(exchange, linkedin(exchange) ? 200 : 404, name.endsWith(".mp4") ? "video/mp4" : "image/jpeg",
                    ("media " + name).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static boolean linkedin(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        return host.equals("linkedin.com") || host.equals("www.linkedin.com");
    }
}
