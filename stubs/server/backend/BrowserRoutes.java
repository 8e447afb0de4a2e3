package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's routes for the Browser area (the sites the in-app browser opens, data in stubs/data/browser/):
 *   GET /sites/clips            the page of the config's browser site "Clips" (browser/clips.html): two videos, a
 *                               poster image and a script
 *   GET /browser/pages/NAME     the page browser/NAME.html (on facebook.com: watch.html, with its og:video)
 *   GET|HEAD /browser/media/F   the file F of browser/media.json with its content type and length: media are F's
 *                               "size" bytes made here, a playlist is the data file its "playlist" names; an unknown
 *                               file is a 404
 */
final class BrowserRoutes {
    private BrowserRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/sites/clips", exchange -> page(server, exchange, "clips"));
        server.route("/browser/pages/", exchange -> page(server, exchange,
                exchange.getRequestURI().getPath().substring("/browser/pages/".length())));
        server.route("/browser/media/", exchange -> {
            server.body(exchange);
            String name = exchange.getRequestURI().getPath().substring("/browser/media/".length());
            JSONObject file;
            try {
                file = new JSONObject(server.data("browser/media.json")).optJSONObject(name);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            if (file == null) {
                server.reply(exchange, 404, "text/plain", "no file " + name);
                return;
            }
            // Media bodies are that many zero bytes under the listed type, so they are not
            // decodable files as a real site would serve; only playlists carry real text.
            byte[] bytes = file.has("playlist")
                    ? server.data(file.optString("playlist")).getBytes(StandardCharsets.UTF_8)
                    : new byte[file.optInt("size")];
            // A HEAD answer carries the length the GET body would have.
            exchange.getResponseHeaders().set("Content-Type", file.optString("type"));
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) {
                    out.write(bytes);
                }
            }
        });
    }

    static void page(BackendServer server, HttpExchange exchange, String name) throws IOException {
        String html;
        try {
            html = name.matches("[a-z]+") ? server.data("browser/" + name + ".html") : null;
        } catch (java.nio.file.NoSuchFileException e) {
            html = null;
        }
        if (html == null) {
            server.reply(exchange, 404, "text/plain", "no page " + name);
            return;
        }
        server.reply(exchange, 200, "text/html; charset=utf-8", html);
    }
}
