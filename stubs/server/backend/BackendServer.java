/*
 * Stand-in for the app's backend and for the outside sites the app calls: a small local
 * server that answers the calls the app makes, from the plain data files in stubs/data. "${base}" in a data file
 * becomes this server's address, so every URL the config hands out points back here.
 * It listens on 127.0.0.1 twice: plain HTTP on a free port (the app's backend, whose address the native secrets
 * stand-in hands out), and HTTPS on port 443 for the outside hosts the code fixes (stubs/data/hosts points those names
 * at this machine through the JDK's jdk.net.hosts.file; its certificate, made by the build, is trusted through
 * javax.net.ssl.trustStore). Each area's routes are registered on both.
 *   GET  /feed    the feed the splash caches and sends back with the config request
 *   POST /config  the app's config (stubs/data/config.json and each area's stubs/data/config-*.json), or the
 *                 Java property config.reply when it is set
 * Each area's own routes are in its *Routes class beside this one.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    static final Path DATA = Paths.get("stubs", "data");
    static final char[] PASSWORD = "changeit".toCharArray();

    private final HttpServer server;
    private HttpsServer secure;
    /** The exchanges whose body was read (and recorded) before the reply. */
    private final java.util.Set<HttpExchange> read =
            java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()));
    /** Each request as "METHOD host/path?query body". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private BackendServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String keystore = System.getProperty("stub.keystore");
        if (keystore != null && Files.exists(Paths.get(keystore))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(factory.getKeyManagers(), null, null);
            secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(ssl));
        }
        route("/feed", exchange -> reply(exchange, 200, "application/json", data("feed.json")));
        // The Java property config.reply, when set, is answered in the config's place.
        route("/config", exchange -> reply(exchange, 200, "application/json", System.getProperty("config.reply", config())));
        HomeRoutes.register(this);
        BrowserRoutes.register(this);
        FacebookRoutes.register(this);
        InstagramRoutes.register(this);
        LinkedinRoutes.register(this);
        HashtagRoutes.register(this);
        FramesRoutes.register(this);
    }

    /**
     * The config: config.json, with the keys of each area's config-*.json added.
     */
    public String config() throws IOException {
        StringBuilder config = new StringBuilder(data("config.json").trim());
        try (java.util.stream.Stream<Path> files = Files.list(DATA)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (name.startsWith("config-") && name.endsWith(".json")) {
                    String keys = data(name).trim();
                    config.setLength(config.length() - 1);
                    config.append(",\n").append(keys, 1, keys.length());
                }
            }
        }
        return config.toString();
    }

    /**
     * Starts the server (HTTP on the port, 0: any free one) and points the app's backend setting at it.
     */
    public static BackendServer start(int port) throws Exception {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        if (backend.secure != null) {
            backend.secure.start();
        }
        System.setProperty("backend.url", backend.url());
        return backend;
    }

    /**
     * Serves the path (and every path below it) on both servers.
     */
    public void route(String path, HttpHandler handler) {
        server.createContext(path, handler);
        if (secure != null) {
            secure.createContext(path, handler);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        if (secure != null) {
            secure.stop(0);
        }
    }

    /**
     * A data file's text with ${base} set to this server's address.
     */
    public String data(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8).replace("${base}", url());
    }

    /**
     * The request's body as text; read it once, before replying.
     */
    public String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            read.add(exchange);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
                    + exchange.getRequestURI() + " " + body);
            return body;
        }
    }

    public void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        reply(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        if (!read.remove(exchange)) {
            body(exchange);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }
}
