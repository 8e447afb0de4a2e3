package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Base64;

/**
 * The stand-in server's routes for the Hashtag area: the hashtag service of the app's backend (AdManager.n1, o1, m1
 * in config-hashtag.json). The app POSTs each list with an empty body, so the server sends the whole list
 * (stubs/data/hashtag/) and the app keeps the sub-categories of its category and the tags of its sub-category.
 *   POST /hashtag/categories     {"result": [{id, name, image}]}
 *   POST /hashtag/subcategories  {"result": [{id, name, main_category_name}]}
 *   POST /hashtag/tags           {"result": [{id, name, main_category_name, sub_category_name}]}
 *   GET  /hashtag/icon/NAME.png  a category's icon (a 1x1 PNG) when the category list names it
 */
final class HashtagRoutes {
    private static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private HashtagRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/hashtag/categories", exchange -> list(server, exchange, "hashtag/categories.json"));
        server.route("/hashtag/subcategories", exchange -> list(server, exchange, "hashtag/subcategories.json"));
        server.route("/hashtag/tags", exchange -> list(server, exchange, "hashtag/tags.json"));
        server.route("/hashtag/icon/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (server.data("hashtag/categories.json").contains(path + "\"")) {
                server.reply(exchange, 200, "image/png", ICON);
            } else {
                server.reply(exchange, 404, "text/plain", "no such icon");
            }
        });
    }

    private static void list(BackendServer server, HttpExchange exchange, String file) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            server.reply(exchange, 405, "text/plain", "POST only");
            return;
        }
        server.reply(exchange, 200, "application/json", server.data(file));
    }
}
