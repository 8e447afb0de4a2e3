package backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's routes for the Facebook area: the parts of Facebook's site the app calls, on the hosts the
 * code fixes (facebook.com, www.facebook.com, m.facebook.com), answered from stubs/data/facebook/ (accounts.json:
 * each signed-in user's fb_dtsg token and story tray, by the c_user cookie; buckets.json: each story bucket's owner
 * and items; watch-ID.html, photo-ID.html: the pages of a video and a photo).
 *   GET  facebook.com/                        the home page; signed in (c_user cookie) it carries the user's initDtsg
 *   GET  /watch/ID, /photo/ID                 the page of that video or photo (404 for an unknown one); without a
 *                                             session, the login page
 *   POST www.facebook.com/standin/stories-query/
 *                                             form fb_dtsg, doc_id, variables: the story tray (doc_id 4031162807007190,
 *                                             variables.id = the signed-in user) or a bucket's items (doc_id
 *                                             2558148157622405, variables.bucketID); a token that is not the
 *                                             session's gets GraphQL's error
 *   GET  /standin/story-view/BUCKET           the story viewer's page of a bucket (its items' media in data-store)
 *   GET  /facebook/media/NAME                 the media file NAME (a few bytes made from its name, typed by its ending)
 */
final class FacebookRoutes {
    static final String TRAY_DOC = "4031162807007190";
    static final String BUCKET_DOC = "2558148157622405";

    private FacebookRoutes() {
    }

    interface Route {
        void handle(HttpExchange exchange, String body) throws IOException, JSONException;
    }

    // Only Facebook's hosts are answered: "/" is every other host's fallback too. Each request is read (and so
    // recorded) first.
    private static void route(BackendServer server, String path, Route route) {
        server.route(path, exchange -> {
            String body = server.body(exchange);
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            if (!host.equals("facebook.com") && !host.endsWith(".facebook.com")) {
                server.reply(exchange, 404, "text/plain", "not found");
                return;
            }
            try {
                route.handle(exchange, body);
            } catch (JSONException e) {
                server.reply(exchange, 500, "text/plain", String.valueOf(e));
            }
        });
    }

    static void register(BackendServer server) {
        route(server, "/", (exchange, body) -> {
            JSONObject account = account(server, exchange);
            String script = account == null ? "{\"isLoggedIn\":false}"
                    : "{\"initDtsg\":\"" + account.getString("fb_dtsg") + "\",\"initSprinkleParamName\":\"sprinkle\"}";
            server.reply(exchange, 200, "text/html", "<!DOCTYPE html><html><head><title>Facebook</title></head><body>"
                    + "<script type=\"application/json\">" + script + "</script></body></html>");
        });
        route(server, "/watch/", (exchange, body) -> page(server, exchange, "watch-" + lastSegment(exchange)));
        route(server, "/photo/", (exchange, body) -> page(server, exchange, "photo-" + lastSegment(exchange)));
        route(server, "/standin/stories-query/", (exchange, body) -> {
            Map<String, String> form = form(body);
            JSONObject account = account(server, exchange);
            if (account == null || !account.getString("fb_dtsg").equals(form.get("fb_dtsg"))) {
                server.reply(exchange, 200, "text/html; charset=\"utf-8\"", "{\"errors\":[{\"message\":\"Please try closing and "
                        + "re-opening your browser window.\",\"code\":1357004}]}");
                return;
            }
            JSONObject variables = new JSONObject(String.valueOf(form.get("variables")));
            JSONObject buckets = new JSONObject(server.data("facebook/buckets.json"));
            if (TRAY_DOC.equals(form.get("doc_id")) && account.getString("id").equals(variables.optString("id"))) {
                JSONArray edges = new JSONArray();
                JSONArray tray = account.getJSONArray("tray");
                for (int i = 0; i < tray.length(); i++) {
                    JSONObject bucket = buckets.getJSONObject(tray.getString(i));
                    edges.put(new JSONObject().put("node", new JSONObject().put("id", tray.getString(i))
                            .put("story_bucket_owner", new JSONObject().put("name", bucket.getString("name"))
                                    .put("placeholder_picture", new JSONObject().put("uri", bucket.getString("picture"))))));
                }
                json(server, exchange, new JSONObject().put("data", new JSONObject().put("node",
                        new JSONObject().put("unified_stories_buckets", new JSONObject().put("edges", edges)))));
            } else if (BUCKET_DOC.equals(form.get("doc_id")) && buckets.has(variables.optString("bucketID"))) {
                JSONArray edges = new JSONArray();
                JSONArray items = buckets.getJSONObject(variables.getString("bucketID")).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    edges.put(new JSONObject().put("node", new JSONObject().put("attachments",
                            new JSONArray().put(new JSONObject().put("media", items.getJSONObject(i))))));
                }
                json(server, exchange, new JSONObject().put("data", new JSONObject().put("bucket",
                        new JSONObject().put("unified_stories", new JSONObject().put("edges", edges)))));
            } else {
                server.reply(exchange, 400, "application/json", "{\"errors\":[{\"message\":\"bad request\"}]}");
            }
        });
        route(server, "/standin/story-view/", (exchange, body) -> {
            String id = exchange.getRequestURI().getPath().replaceAll("^/standin/story-view/([^/]+)/?$", "$1");
            JSONObject buckets = new JSONObject(server.data("facebook/buckets.json"));
            if (account(server, exchange) == null || !buckets.has(id)) {
                page(server, exchange, "none");
                return;
            }
            // The story viewer's page: a video's media in the data-store of its card; a photo shown as an image
            // whose data-store follows its link.
            StringBuilder cards = new StringBuilder();
            JSONArray items = buckets.getJSONObject(id).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject media = items.getJSONObject(i);
                JSONObject store = new JSONObject().put("type", media.getString("__typename"));
                if (media.has("playable_url_quality_hd")) {
                    store.put("src", media.getString("playable_url_quality_hd"));
                    cards.append("<div class=\"story-card\" data-store=\"").append(attribute(store)).append("\"></div>\n");
                } else {
                    cards.append("<img class=\"story-card\" src=\"").append(media.getJSONObject("previewImage").getString("uri")
                            .replace("&", "&amp;")).append("\" data-store=\"").append(attribute(store)).append("\">\n");
                }
            }
            server.reply(exchange, 200, "text/html", "<!DOCTYPE html><html><head><title>"
                    + buckets.getJSONObject(id).getString("name") + " | Facebook</title></head><body>\n" + cards + "</body></html>");
        });
        route(server, "/facebook/media/", (exchange, body) -> {
            // The body is only the text "media " plus the path, labelled video/mp4 or image/jpeg
            // by its ending, so it does not decode as media the way the files Facebook serves do.
            String name = exchange.getRequestURI().getPath();
            server.reply(exchange, 200, name.endsWith(".mp4") ? "video/mp4" : "image/jpeg",
                    ("media " + name).getBytes(StandardCharsets.UTF_8));
        });
    }

    // The signed-in account the request's c_user cookie names, with its id; null without a session.
    private static JSONObject account(BackendServer server, HttpExchange exchange) throws IOException, JSONException {
        String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
        String user = cookie.replaceAll("(?s)^(?:.*?;\\s*)?c_user=([^;]*).*$", "$1");
        JSONObject accounts = new JSONObject(server.data("facebook/accounts.json"));
        if (user.equals(cookie) || !accounts.has(user)) {
            return null;
        }
        return accounts.getJSONObject(user).put("id", user);
    }

    private static void page(BackendServer server, HttpExchange exchange, String name) throws IOException, JSONException {
        if (account(server, exchange) == null) {
            server.reply(exchange, 200, "text/html", "<!DOCTYPE html><html><head><title>Log in to Facebook</title></head>"
                    + "<body><form id=\"login_form\" action=\"/login/\" method=\"post\"></form></body></html>");
            return;
        }
        if (!name.matches("[a-z]+-\\d+") || !Files.exists(BackendServer.DATA.resolve("facebook/" + name + ".html"))) {
            server.reply(exchange, 404, "text/html", "<html><body>This content isn't available</body></html>");
            return;
        }
        server.reply(exchange, 200, "text/html", server.data("facebook/" + name + ".html"));
    }

    // As Facebook's own GraphQL endpoint does, the JSON goes out as text/html.
    private static void json(BackendServer server, HttpExchange exchange, JSONObject body) throws IOException {
        server.reply(exchange, 200, "text/html; charset=\"utf-8\"", body.toString());
    }

    private static String lastSegment(HttpExchange exchange) {
        return exchange.getRequestURI().getPath().replaceAll("^.*/([^/]+)/?$", "$1");
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : String.valueOf(text).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    // The JSON written into an HTML attribute's quotes.
    private static String attribute(JSONObject json) {
        return json.toString().replace("&", "&amp;").replace("\"", "&quot;");
    }
}
