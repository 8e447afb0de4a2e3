/*
 * Fixed at construction; as QueryRequest builds it, either response or error is null, and code 0
 * means no status was kept.
 */
package app.network;

/**
 * The outcome of a {@link QueryRequest}: the parsed JSON body in response (null when the request failed), the
 * HTTP status code and the error that stopped it, if any.
 */
public final class QueryResponse {
    public final Object response;
    public final int code;
    public final Exception error;

    public QueryResponse(Object response, int code, Exception error) {
        this.response = response;
        this.code = code;
        this.error = error;
    }
}
