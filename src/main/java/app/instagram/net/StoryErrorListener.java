/*
 * Handles a failed Volley request from the Instagram screen: it logs the error and shows a small
 * dialog built from item_logout_layout. The dialog's OK button gets a DataClickListener in mode 12
 * that holds this listener and the dialog.
 */
package app.instagram.net;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;

import app.handlers.DataClickListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

public final class StoryErrorListener implements Response.ErrorListener {
    public final Instagram instagram;

    public StoryErrorListener(Instagram instagram) {
        this.instagram = instagram;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Concatenating with an empty string turns even a null error into the text "null" instead
        // of throwing.
        Log.d("response200", "" + error);
        final Dialog dialog = new Dialog(instagram);
        dialog.setContentView(R.layout.item_logout_layout);
        // A transparent window background leaves only the layout's own shape visible, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView okButton = dialog.findViewById(R.id.okbtn);
        okButton.setOnClickListener(new DataClickListener(this, 12, dialog));
        dialog.show();
    }
}
