/*
 * Turns a story tray JSON body into the story screen's grid. Each tray entry's user supplies an id
 * (pk), a picture URL and a username, which are appended to the screen's Stories list. Then the
 * loader is hidden and a four-column grid with a ProfileListAdapter is set, whose clicks go
 * through a NavigationHandler with code 17.
 */
package app.instagram.net;

import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;

import app.handlers.NavigationHandler;

import com.android.volley.Response;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.instaModel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoryTrayListener implements Response.Listener {
    public final Instagram_storyes activity;

    public StoryTrayListener(Instagram_storyes instagram_storyes) {
        this.activity = instagram_storyes;
    }

    @Override
    public final void onResponse(Object response) {
        String responseBody = (String) response;
        try {
            JSONObject root = new JSONObject(responseBody);

            JSONArray tray = root.getJSONArray("tray");
            int index = 0;
            // Entries are read in order, and the index advances only after a complete entry has
            // been added.
            while (index < tray.length()) {
                try {
                    JSONObject trayItem = tray.getJSONObject(index);

                    JSONObject user = trayItem.getJSONObject("user");

                    String user_id = user.getString("pk");
                    String profile_pic_url = user.getString("profile_pic_url");
                    String username = user.getString("username");

                    this.activity.Stories.add(new instaModel(user_id, profile_pic_url, username));

                    index++;
                } catch (JSONException e) {
                    // A bad entry ends the whole response here: entries already added stay in
                    // Stories, but the loader stays visible and no adapter is set.
                    e.printStackTrace();
                    return;
                }
            }

            Instagram_storyes instagram_storyes = this.activity;
            instagram_storyes.lottieAnimationView.setVisibility(View.GONE);

            // Four columns, so twelve stories fill three rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(instagram_storyes, 4);
            instagram_storyes.stories_list.setLayoutManager(gridLayoutManager);
            ProfileListAdapter storiesListAdapter = new ProfileListAdapter(instagram_storyes, instagram_storyes.Stories, new NavigationHandler(instagram_storyes, 17));
            instagram_storyes.stories_list.setAdapter(storiesListAdapter);
        } catch (JSONException e) {
            // A body that is missing tray or cannot be parsed is only logged; the loader is not
            // hidden.
            e.printStackTrace();
        }
    }
}
