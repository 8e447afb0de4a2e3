/*
 * Performs one synchronous HttpURLConnection exchange from a QueryParams. Each header value is
 * added, a url-encoded form body is written for non-GET methods, and the whole reply is read and
 * parsed as a JSON object. No exception escapes execute; every outcome is packed into a
 * QueryResponse, with code 0 when the failure happened before a status was read or while parsing.
 */
package app.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Runs the request a {@link QueryParams} describes, synchronously, and parses the body as a JSON object.
 * QueryParams.url is the URL, method 0 GET or 1 POST, headers the request headers (one name, several values) and
 * formFields the fields sent url-encoded in the body. The priority does not matter for a call made on the caller's
 * thread.
 */
public final class QueryRequest {
    public final QueryParams params;

    public QueryRequest(QueryParams params) {
        this.params = params;
    }

    public final QueryResponse execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params.url).openConnection();
            // Any method value other than 0 is sent as POST, so 2 behaves like 1.
            connection.setRequestMethod(params.method == 0 ? "GET" : "POST");
            for (Map.Entry<String, List<String>> header : params.headers.entrySet()) {
                for (String value : header.getValue()) {
                    // addRequestProperty appends instead of replacing, so a header with two values
                    // goes out twice.
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            // The form is built for GET too, where it is never sent; an encoding error still ends
            // in the catch with code 0.
            String body = formBody((Map<?, ?>) params.formFields);
            if (params.method != 0) {
                // The body is a form, so its type replaces any content-type header given above.
                connection.setRequestProperty("content-type", "application/x-www-form-urlencoded");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // From status 400 up the error stream is read; it may be null, in which case the body
            // stays empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                in.close();
            }
            if (code >= 400) {
                // A 404, for example, yields a null response, code 404 and an exception whose
                // message is HTTP 404.
                return new QueryResponse(null, code, new Exception("HTTP " + code));
            }
            // Any reply below 400 must be a JSON object. An empty body or a JSON array throws here
            // and is reported as code 0, so the real status is lost.
            return new QueryResponse(new JSONObject(bytes.toString("UTF-8")), code, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new QueryResponse(null, 0, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // name=value pairs joined by '&'; a field holding a list contributes one pair per value.
    private static String formBody(Map<?, ?> fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            Object value = field.getValue();
            // For example, {a=[1, 2], b=x y} gives a=1&a=2&b=x+y in the map's iteration order; a
            // null value goes out as the text null through String.valueOf.
            Iterable<?> values = value instanceof List ? (List<?>) value : Collections.singletonList(value);
            for (Object each : values) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(String.valueOf(field.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(each), "UTF-8"));
            }
        }
        return body.toString();
    }
}
