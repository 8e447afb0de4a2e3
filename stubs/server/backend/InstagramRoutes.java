package backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * The stand-in server's routes for the Instagram area: the parts of Instagram's site and API the app calls, on the
 * hosts the code fixes (www.instagram.com, i.instagram.com), answered from stubs/data/instagram/ (users.json: the
 * accounts, whom the signed-in user follows and their stories; posts.json: posts by code, in both shapes the app
 * reads; session.json: the session the sign-in gives, i.e. the cookies a test sets as the login page would).
 * Every API call needs that session in its Cookie header, else 401 login_required.
 *   GET www.instagram.com/p/CODE/?__a=1&__d=dis           the post's JSON (404 for an unknown code)
 *   GET i.instagram.com/standin/reels-tray/               the followed users that have stories
 *   GET i.instagram.com/standin/reel-items/?reel=ID       that user's reel (its story items)
 *   GET www.instagram.com/standin/user-lookup/?name=Q     the users whose username or name contains Q
 *   GET i.instagram.com/standin/user-info/ID/info         the user's info with the HD picture
 *   GET /instagram/media/NAME.jpg|.mp4                    a media file the data names (a small generated file)
 */
final class InstagramRoutes {
    private InstagramRoutes() {
    }

    interface Route {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    /**
     * Serves the path with the route; a data file that does not parse is the server's own error (500).
     */
    private static void route(BackendServer server, String path, Route route) {
        server.route(path, exchange -> {
            try {
                route.handle(exchange);
            } catch (JSONException e) {
                server.reply(exchange, 500, "text/plain", String.valueOf(e));
            }
        });
    }

    static void register(BackendServer server) {
        route(server, "/p/", exchange -> {
            if (signedIn(server, exchange, "www.instagram.com")) {
                String code = exchange.getRequestURI().getPath().replaceAll("^/p/([^/]+)/?$", "$1");
                JSONObject posts = new JSONObject(server.data("instagram/posts.json"));
                String query = String.valueOf(exchange.getRequestURI().getQuery());
                if (posts.has(code) && query.contains("__a=1")) {
                    json(server, exchange, 200, posts.getJSONObject(code));
                } else {
                    json(server, exchange, 404, fail("Page not found"));
                }
            }
        });
        route(server, "/standin/reels-tray/", exchange -> {
            if (signedIn(server, exchange, "i.instagram.com")) {
                JSONObject users = users(server);
                JSONArray tray = new JSONArray();
                for (Iterator<String> ids = users.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    JSONObject user = users.getJSONObject(id);
                    if (user.getBoolean("followed") && user.getJSONArray("stories").length() > 0) {
                        tray.put(new JSONObject().put("id", id).put("user", user(server, id, user))
                                .put("media_count", user.getJSONArray("stories").length()));
                    }
                }
                json(server, exchange, 200, new JSONObject().put("tray", tray).put("status", "ok"));
            }
        });
        route(server, "/standin/reel-items/", exchange -> {
            if (signedIn(server, exchange, "i.instagram.com")) {
                JSONObject users = users(server);
                JSONObject reels = new JSONObject();
                for (String param : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                    String id = param.startsWith("reel=") ? param.substring(5) : "";
                    if (users.has(id)) {
                        JSONArray items = new JSONArray();
                        JSONArray stories = users.getJSONObject(id).getJSONArray("stories");
                        for (int i = 0; i < stories.length(); i++) {
                            items.put(item(server, stories.getString(i)));
                        }
                        reels.put(id, new JSONObject().put("id", id).put("user", user(server, id, users.getJSONObject(id)))
                                .put("items", items));
                    }
                }
                json(server, exchange, 200, new JSONObject().put("reels", reels).put("status", "ok"));
            }
        });
        route(server, "/standin/user-lookup/", exchange -> {
            if (signedIn(server, exchange, "www.instagram.com")) {
                String raw = String.valueOf(exchange.getRequestURI().getRawQuery()).replaceAll("^(.*&)?name=([^&]*).*$", "$2");
                String query = URLDecoder.decode(raw, "UTF-8").trim().toLowerCase();
                JSONObject users = users(server);
                JSONArray found = new JSONArray();
                for (Iterator<String> ids = users.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    JSONObject user = users.getJSONObject(id);
                    if (!query.isEmpty() && (user.getString("username").contains(query)
                            || user.getString("full_name").toLowerCase().contains(query))) {
                        found.put(new JSONObject().put("position", found.length()).put("user", user(server, id, user)));
                    }
                }
                json(server, exchange, 200, new JSONObject().put("users", found).put("status", "ok"));
            }
        });
        route(server, "/standin/user-info/", exchange -> {
            if (signedIn(server, exchange, "i.instagram.com")) {
                String id = exchange.getRequestURI().getPath().replaceAll("^/standin/user-info/([^/]+)/info/?$", "$1");
                JSONObject users = users(server);
                if (users.has(id)) {
                    JSONObject user = user(server, id, users.getJSONObject(id));
                    user.put("hd_profile_pic_url_info", new JSONObject().put("width", 1080).put("height", 1080)
                            .put("url", media(server, users.getJSONObject(id).getString("username") + "-hd.jpg")));
                    json(server, exchange, 200, new JSONObject().put("user", user).put("status", "ok"));
                } else {
                    json(server, exchange, 404, fail("User not found"));
                }
            }
        });
        route(server, "/instagram/media/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/instagram/media/".length());
            if (!named(server, name)) {
                server.reply(exchange, 404, "text/plain", "no such media");
            } else if (name.endsWith(".mp4")) {
                // Unlike the real media host, a video here is only a bare MP4 header followed by
                // the file's name, so a client that tries to decode or play it gets no frames;
                // only the type and the first bytes look like an MP4.
                byte[] video = ("\0\0\0\u0018ftypmp42\0\0\0\0mp42isom" + name).getBytes(StandardCharsets.ISO_8859_1);
                server.reply(exchange, 200, "video/mp4", video);
            } else {
                server.reply(exchange, 200, "image/jpeg", picture(name));
            }
        });
    }

    /**
     * The request came for the host and carries the session's cookie; otherwise the answer (404 for another host,
     * 401 login_required without the session) is sent here.
     */
    private static boolean signedIn(BackendServer server, HttpExchange exchange, String host) throws IOException, JSONException {
        String asked = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        if (!host.equals(asked)) {
            server.reply(exchange, 404, "text/plain", "not found");
            return false;
        }
        String session = new JSONObject(server.data("instagram/session.json")).getString("sessionid");
        String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
        if (!cookie.matches("(.*[;\\s])?sessionid=" + java.util.regex.Pattern.quote(session) + "(;.*)?")) {
            json(server, exchange, 401, fail("login_required").put("require_login", true));
            return false;
        }
        return true;
    }

    private static JSONObject users(BackendServer server) throws IOException, JSONException {
        return new JSONObject(server.data("instagram/users.json"));
    }

    private static JSONObject user(BackendServer server, String id, JSONObject user) throws JSONException {
        return new JSONObject().put("pk", id).put("pk_id", id).put("strong_id__", id)
                .put("username", user.getString("username")).put("full_name", user.getString("full_name"))
                .put("profile_pic_url", media(server, user.getString("username") + ".jpg"));
    }

    /**
     * A story item: a video carries its video versions and a cover image, a picture only its image versions.
     */
    private static JSONObject item(BackendServer server, String name) throws JSONException {
        JSONObject item = new JSONObject().put("id", name).put("media_type", name.endsWith(".mp4") ? 2 : 1);
        String cover = name.endsWith(".mp4") ? name.replace(".mp4", "-cover.jpg") : name;
        item.put("image_versions2", new JSONObject().put("candidates",
                new JSONArray().put(new JSONObject().put("url", media(server, cover)))));
        if (name.endsWith(".mp4")) {
            item.put("video_versions", new JSONArray().put(new JSONObject().put("url", media(server, name))));
        }
        return item;
    }

    private static String media(BackendServer server, String name) {
        return server.url() + "/instagram/media/" + name;
    }

    /**
     * A media name the data hands out: in a post, a story (or its cover), or a user's picture or HD picture.
     */
    private static boolean named(BackendServer server, String name) throws IOException, JSONException {
        if (server.data("instagram/posts.json").contains("/instagram/media/" + name + "\"")) {
            return true;
        }
        JSONObject users = users(server);
        for (Iterator<String> ids = users.keys(); ids.hasNext(); ) {
            JSONObject user = users.getJSONObject(ids.next());
            String username = user.getString("username");
            JSONArray stories = user.getJSONArray("stories");
            for (int i = 0; i < stories.length(); i++) {
                String story = stories.getString(i);
                if (name.equals(story) || name.equals(story.replace(".mp4", "-cover.jpg"))) {
                    return true;
                }
            }
            if (name.equals(username + ".jpg") || name.equals(username + "-hd.jpg")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A small JPEG, its colour from the name, larger for an HD picture.
     */
    private static byte[] picture(String name) throws IOException {
        int size = name.endsWith("-hd.jpg") ? 64 : 16;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(name.hashCode() & 0xffffff));
        graphics.fillRect(0, 0, size, size);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("message", message).put("status", "fail");
    }

    private static void json(BackendServer server, HttpExchange exchange, int status, JSONObject body) throws IOException, JSONException {
        server.reply(exchange, status, "application/json", body.toString());
    }
}
