/*
 * Volley error handler for the post download screen. Any failure, whatever its cause, is shown to
 * the user as an invalid URL, and the error is logged.
 */
package app.instagram.net;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

public final class PostErrorListener implements Response.ErrorListener {
    public final Instagram activity;

    public PostErrorListener(Instagram activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, R.string.enter_valid_url, Toast.LENGTH_SHORT).show();
        // Joining with an empty string logs "null" instead of throwing if error is null.
        Log.d("response200", "" + error);
    }
}
