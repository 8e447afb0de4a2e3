/*
 * Fills the user search screen from a JSON body holding a users array. Each entry's user gives a
 * full name, username, picture URL and an optional id, and these are appended to the screen's
 * users list. Once all entries are read, the list gets a vertical layout and an adapter whose
 * clicks go through a ScreenChangeAction with code 23.
 */
package app.instagram.net;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import app.handlers.ScreenChangeAction;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Profilelistmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileListResponseListener implements Response.Listener {
    public final Profilelist activity;

    public ProfileListResponseListener(Profilelist profilelist) {
        this.activity = profilelist;
    }

    @Override
    public final void onResponse(Object response) {
        String responseBody = (String) response;

        Profilelist profilelist = this.activity;
        try {
            JSONObject root = new JSONObject(responseBody);
            // A body without users throws at once, so nothing is added and only the catch hides
            // the frame.
            JSONArray userArray = root.getJSONArray("users");
            for (int i = 0; i < userArray.length(); i++) {
                JSONObject entry = userArray.getJSONObject(i);
                // A missing required field throws here; users added from earlier entries stay in
                // the list, but no adapter is set.
                JSONObject user = entry.getJSONObject("user");
                String full_name = user.getString("full_name");
                String username = user.getString("username");
                String profile_pic_url = user.getString("profile_pic_url");
                // optString gives an empty string when the key is absent, so this field never
                // stops parsing.
                String storyId = user.optString("strong_id__");

                // Entries are appended to whatever users already holds, so a second response adds
                // to the first.
                profilelist.users.add(new Profilelistmodel(storyId, profile_pic_url, username, full_name));
            }
            // With no users, no adapter is set; the loading frame is hidden either way.
            if (!profilelist.users.isEmpty()) {
                profilelist.userList.setLayoutManager(new LinearLayoutManager(profilelist, LinearLayoutManager.VERTICAL, false));
                ScreenChangeAction clickListener = new ScreenChangeAction(profilelist, 23);
                ProfileListAdapter instaListAdapter = new ProfileListAdapter(profilelist.users, profilelist, clickListener);
                profilelist.userList.setAdapter(instaListAdapter);
            }
            profilelist.frameLayout.setVisibility(View.GONE);
        } catch (JSONException e) {
            profilelist.frameLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
