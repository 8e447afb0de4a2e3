/*
 * Handles a failed frame-list request on Dp_sub_genertor in the same way as the category screen: a
 * short connection toast and a debug log of the error under "response200".
 */
package frames;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;

/**
 * Any failure of the frame-list request shows the connection message.
 */
public final class FrameErrorListener implements Response.ErrorListener {
    public final Dp_sub_genertor activity;

    public FrameErrorListener(Dp_sub_genertor activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.activity, "Please check Internet connection..", Toast.LENGTH_SHORT).show();
        // Because of the string concatenation, the log call also works when the error is null.
        Log.d("response200", "" + volleyError);
    }
}
