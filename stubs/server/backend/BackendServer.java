/*
 * Stand-in for the app's backend (not part of this tree): a small local HTTP server on 127.0.0.1 that answers the
 * calls the app makes, from the plain data files in stubs/data. "${base}" in a data file becomes this server's
 * address, so every URL the config hands out points back here.
 *   GET  /feed    the feed the splash caches and sends back with the config request
 *   POST /config  the app's config (stubs/data/config.json); the request body is kept for tests
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {
    static final Path DATA = Paths.get("stubs", "data");

    private final HttpServer server;
    /** Each request as "METHOD /path?query body". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/feed", exchange -> reply(exchange, 200, "application/json", data("feed.json")));
        server.createContext("/config", exchange -> reply(exchange, 200, "application/json", data("config.json")));
    }

    /**
     * Starts the server on the port (0: any free one) and points the app's backend setting at it.
     */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        System.setProperty("backend.url", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A data file's text with ${base} set to this server's address.
     */
    public String data(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8).replace("${base}", url());
    }

    void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        reply(exchange, status, type, bytes);
    }

    void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String uri = exchange.getRequestURI().toString();
            requests.add(exchange.getRequestMethod() + " " + uri + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, "HEAD".equals(exchange.getRequestMethod()) ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!"HEAD".equals(exchange.getRequestMethod())) {
                out.write(bytes);
            }
        }
    }
}
