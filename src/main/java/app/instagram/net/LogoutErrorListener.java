/*
 * Volley error handler for the story screen that treats any failed request as a lost session. It
 * blanks and then wipes the stored login data, tells the user they were logged out, hides the
 * banner and loader, and recreates the activity.
 */
package app.instagram.net;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;

public final class LogoutErrorListener implements Response.ErrorListener {
    public final Instagram_storyes activity;

    public LogoutErrorListener(Instagram_storyes instagram_storyes) {
        this.activity = instagram_storyes;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Instagram_storyes instagram_storyes = this.activity;

        PrefsStore.getInstance(instagram_storyes).putString("Cookies", "");
        PrefsStore.getInstance(instagram_storyes).putString("csrf", "");
        PrefsStore.getInstance(instagram_storyes).putString("session_id", "");
        PrefsStore.getInstance(instagram_storyes).putString("user_id", "");
        // clear drops every key in the preferences file, so the blanked keys and any login flag
        // are removed as well.
        PrefsStore.getInstance(instagram_storyes).clear();
        Toast.makeText(instagram_storyes, R.string.you_had_been_logout, Toast.LENGTH_SHORT).show();
        instagram_storyes.banner.setVisibility(View.GONE);

        instagram_storyes.lottieAnimationView.setVisibility(View.GONE);
        // recreate restarts the activity after the store has been emptied.
        instagram_storyes.recreate();

        // The error is logged after the screen work, under the same tag the post error listener
        // uses.
        Log.d("response200", "" + error);
    }
}
