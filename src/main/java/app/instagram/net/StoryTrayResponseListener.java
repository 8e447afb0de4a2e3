/*
 * Turns the Volley story-tray response into the Instagram screen's story list. The response string
 * must be a JSON object with a "tray" array; from each entry's "user" object the pk,
 * profile_pic_url and username become one instaModel appended to the screen's Stories list. Once
 * every entry is read, the loading animation is hidden and Instagram.setupStoriesList builds the
 * list view.
 */
package app.instagram.net;

import android.view.View;

import com.android.volley.Response;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.instaModel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoryTrayResponseListener implements Response.Listener {
    public final Instagram instagram;

    public StoryTrayResponseListener(Instagram instagram) {
        this.instagram = instagram;
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a String; any other type throws ClassCastException here.
        String jsonString = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray trayArray = jsonObject.getJSONArray("tray");

            // A missing key or a wrong type throws JSONException and ends the loop; entries added
            // before it remain, the animation stays visible and setupStoriesList is not called.
            for (int i = 0; i < trayArray.length(); i++) {
                JSONObject trayItem = trayArray.getJSONObject(i);
                JSONObject userObject = trayItem.getJSONObject("user");

                String pk = userObject.getString("pk");
                String profilePicUrl = userObject.getString("profile_pic_url");
                String username = userObject.getString("username");

                // Appends rather than replaces, so a second response adds its users after the
                // first ones, duplicates included.
                instagram.Stories.add(new instaModel(pk, profilePicUrl, username));
            }

            instagram.lottieAnimationView.setVisibility(View.GONE);
            Instagram.setupStoriesList(instagram);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
