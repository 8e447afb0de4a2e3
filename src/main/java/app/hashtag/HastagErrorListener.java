/*
 * Reports a failed Volley request on the Hastag screen with a short connection toast, and logs the
 * error under the "response200" tag.
 */
package app.hashtag;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag;

public final class HastagErrorListener implements Response.ErrorListener {
    public final Hastag hastag;

    public HastagErrorListener(Hastag hastag) {
        this.hastag = hastag;
    }

    /**
     * Every failure kind, such as a timeout or a server error, gets the same toast text.
     */
    @Override public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.hastag, "Please check Internet connection..", Toast.LENGTH_SHORT).show();
        Log.d("response200", "" + volleyError);
    }
}
