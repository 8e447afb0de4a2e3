/*
 * Handles the profile lookup for the profile download screen. When the body has a user, the HD
 * picture URL is stored on the screen, and the normal picture is loaded into its image view
 * through Glide with a GlideImageListener. Without a user, the screen asks the user to log in; a
 * parse error is shown as a logout.
 */
package app.instagram.net;

import android.widget.Toast;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profile_downloder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseListener implements Response.Listener {
    public final Profile_downloder activity;

    public ProfileResponseListener(Profile_downloder profile_downloder) {
        this.activity = profile_downloder;
    }

    @Override
    public final void onResponse(Object response) {
        String responseBody = (String) response;
        Profile_downloder profile_downloader = this.activity;

        try {
            JSONObject root = new JSONObject(responseBody);
            if (root.has("user")) {
                JSONObject user = root.getJSONObject("user");
                String profilePicUrl = user.getString("profile_pic_url");
                // The HD entry is required: if it is missing, this throws and the logout toast
                // shows, even though the plain picture URL was found.
                JSONObject hdPicInfo = user.getJSONObject("hd_profile_pic_url_info");
                profile_downloader.spliturlid = hdPicInfo.getString("url");
                // An empty picture URL skips the load, so the HD button's enabled state is left
                // unchanged.
                if (!profilePicUrl.equals("")) {
                    Glide.with(profile_downloader).load(profilePicUrl).listener(new GlideImageListener(this)).into(profile_downloader.img_profile);
                }
            } else {
                Toast.makeText(profile_downloader, "Please Login.....!!", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(profile_downloader, "You had been logout..!", Toast.LENGTH_SHORT).show();
        }
    }
}
