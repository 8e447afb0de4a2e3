/*
 * Makes one blocking HTTP call: it opens the URL with the given method, writes a non-null body as
 * UTF-8 JSON, and reads the reply in full only for 2xx statuses. Every failure, whether thrown or
 * signalled by the status, comes back as null, so callers can't tell a network error from a
 * rejected request.
 */
package app.network;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP for the splash's feed and config calls: sends the JSON body (when there is one) with the given method and
 * returns the response text, or null when the call fails.
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static String send(JSONObject body, String url, String method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Integer division gives the status class: 201 / 100 is 2 and passes, while 302 / 100
            // is 3 and returns null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    text.write(buffer, 0, n);
                }
                // Decoding once after the loop keeps multi-byte characters whole even when an 8
                // KiB read splits them.
                return text.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
