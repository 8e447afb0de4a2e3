/*
 * Handles a failed frame-category request on Dpgenretor_main. Whatever the error, it shows the
 * same short connection toast and logs the error's text under the "response200" tag.
 */
package frames;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dpgenretor_main;

/**
 * Any failure of the frame-category request shows the connection message, as the hashtag screens
 * do.
 */
public final class DpErrorListener implements Response.ErrorListener {
    public final Dpgenretor_main activity;

    public DpErrorListener(Dpgenretor_main activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.activity, "Please check Internet connection..", Toast.LENGTH_SHORT).show();
        // Concatenating with an empty string logs the text "null" rather than failing when the
        // error is null.
        Log.d("response200", "" + volleyError);
    }
}
