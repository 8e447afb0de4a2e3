package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's routes for the Frames area (the app's frames service, data in stubs/data/frames/):
 *   POST /frames/categories           the frame categories ("result": id, name, image)
 *   POST /frames/list                 the frames of the album named by the form field frames_album_id
 *                                     ("result": id, name, image_thumb, lock 1 = locked); an unknown album has none
 *   GET  /frames/img/NAME             the image NAME of images.json as a PNG: a frame ("frame-*") is a ring of its
 *                                     colour with a transparent middle, a category picture is all its colour
 */
final class FramesRoutes {
    static final int SIZE = 100, BORDER = 20;

    private FramesRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/frames/categories", exchange -> {
            server.body(exchange);
            server.reply(exchange, 200, "application/json", server.data("frames/categories.json"));
        });
        server.route("/frames/list", exchange -> {
            String album = "";
            for (String pair : server.body(exchange).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && field[0].equals("frames_album_id")) {
                    album = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
                }
            }
            JSONArray frames = json(server.data("frames/frames.json")).optJSONArray(album);
            server.reply(exchange, 200, "application/json",
                    "{\"result\": " + (frames == null ? new JSONArray() : frames) + "}");
        });
        server.route("/frames/img/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/frames/img/".length());
            String colour = json(server.data("frames/images.json")).optString(name, null);
            if (colour == null) {
                server.reply(exchange, 404, "text/plain", "no image " + name);
                return;
            }
            server.reply(exchange, 200, "image/png", png(0xFF000000 | Integer.parseInt(colour.substring(1), 16),
                    name.startsWith("frame-")));
        });
    }

    static JSONObject json(String text) throws IOException {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static byte[] png(int argb, boolean ring) throws IOException {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                boolean edge = x < BORDER || y < BORDER || x >= SIZE - BORDER || y >= SIZE - BORDER;
                image.setRGB(x, y, !ring || edge ? argb : 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
