/*
 * A Volley GET for one post's JSON. It attaches a fixed mobile-client User-Agent and a Cookie
 * header built by Instagram.buildCookieHeader from the activity, and the response goes to the
 * given listeners.
 */
package instagram;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of one post's JSON (https://www.instagram.com/p/<code>/?__a=1&__d=dis) for the Instagram screen, sent as the
 * logged-in user: the Cookie header is Instagram.buildCookieHeader's "ds_user_id=<id>; sessionid=<session>;".
 */
public final class PostRequest extends StringRequest {
    public final Instagram activity;

    public PostRequest(Instagram activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The headers are rebuilt on every call, so the Cookie value reflects what the activity
        // holds each time the request is sent or retried.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Instagram 177.0.0.20.117 (iPhone7,2; iOS 12_5_1; tr_TR; tr-TR; scale=2.00; 750x1334; 275424340) AppleWebKit/420+");
        headers.put("Cookie", Instagram.buildCookieHeader(activity, activity));
        return headers;
    }
}
