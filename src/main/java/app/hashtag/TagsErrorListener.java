/*
 * Reports a failed Volley request on the Hastag_final screen with a short connection toast, and
 * logs the error under the "response200" tag.
 */
package app.hashtag;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_final;

public final class TagsErrorListener implements Response.ErrorListener {
    public final Hastag_final activity;

    public TagsErrorListener(Hastag_final hastag_final) {
        this.activity = hastag_final;
    }

    /**
     * The progress view is not hidden here, so the screen keeps showing it after a failure.
     */
    @Override public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.activity, "Please check Internet connection..", Toast.LENGTH_SHORT).show();
        Log.d("response200", "" + volleyError);
    }
}
