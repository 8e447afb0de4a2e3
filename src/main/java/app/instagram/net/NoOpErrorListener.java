/*
 * Volley error listener that does nothing, so a failed request passes silently.
 */
package app.instagram.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
