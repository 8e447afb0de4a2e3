/*
 * Reports a failed Volley request on the Hastag_subcetegory screen with a short connection toast,
 * and logs the error under the "response200" tag.
 */
package app.hashtag;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_subcetegory;

public final class SubcategoryErrorListener implements Response.ErrorListener {
    public final Hastag_subcetegory activity;

    public SubcategoryErrorListener(Hastag_subcetegory hastag_subcetegory) {
        this.activity = hastag_subcetegory;
    }

    /**
     * Network loss, timeouts and server errors all produce this same message. The screen's list
     * and loading animation are left as they were.
     */
    @Override public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.activity, "Please check Internet connection..", Toast.LENGTH_SHORT).show();
        Log.d("response200", "" + volleyError);
    }
}
