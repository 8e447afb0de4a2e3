/*
 * Volley error handler for the user search list. Any failure hides the loading frame, closes the
 * list screen and tells the user they were logged out. Unlike the story screen's handler, it
 * leaves the stored session untouched.
 */
package app.instagram.net;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;

public final class ProfileListErrorListener implements Response.ErrorListener {
    public final Profilelist profile_list;

    public ProfileListErrorListener(Profilelist profilelist) {
        this.profile_list = profilelist;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Profilelist profilelist = this.profile_list;
        profilelist.frameLayout.setVisibility(View.GONE);
        // The toast is raised after finish, with the finishing activity as its context.
        profilelist.finish();
        Toast.makeText(profilelist, R.string.you_had_been_logout, Toast.LENGTH_SHORT).show();
    }
}
