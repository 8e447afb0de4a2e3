/*
 * A Volley string request that always uses POST and sends the activity's albumId as the
 * "frames_album_id" form field. The response and any error go to the given listeners.
 */
package frames;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;

import java.util.HashMap;
import java.util.Map;

/**
 * The POST to framesUrl for the frames of one category: the screen's album id goes as the form
 * parameter "frames_album_id".
 */
public final class TemplateRequest extends StringRequest {
    public final Dp_sub_genertor activity;

    public TemplateRequest(Dp_sub_genertor activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // albumId is read when Volley builds the request body, not at construction, so the value
        // it holds at send time is the one sent.
        params.put("frames_album_id", String.valueOf(this.activity.albumId));
        return params;
    }
}
