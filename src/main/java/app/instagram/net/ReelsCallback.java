/*
 * Retrofit callback for a story reel request, shared by two screens and told apart by the type
 * given at construction. Both branches read reels[reelId], take the user's full name and turn each
 * item into one URL: the first video version for a video, otherwise the first image candidate.
 * With type 0 the URLs go into the story screen's list and a viewer activity is started with them.
 * With any other type they go into the viewer's own list and are shown through a
 * StoryPagerAdapter.
 */
package app.instagram.net;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Stroy_VIewpager;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReelsCallback implements Callback {
    // 0 = host is Instagram_storyes, otherwise Stroy_VIewpager
    public final int type;
    /**
     * Cast to the screen class in each branch; a host of the wrong class for the type throws
     * ClassCastException.
     */
    public final AppCompatActivity host;
    /**
     * Used as the key inside reels; String.valueOf turns a null id into the key "null".
     */
    public final String reelId;

    public ReelsCallback(AppCompatActivity host, String reelId, int type) {
        this.type = type;
        this.host = host;
        this.reelId = reelId;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int callbackType = this.type;
        switch (callbackType) {
            case 0:
                // The body is read before the success check. A non-success response reaches the
                // toast below.
                String responseBody = (String) response.body();
                Instagram_storyes instagram_storyes = (Instagram_storyes) this.host;
                if (response.isSuccessful()) {
                    try {
                        // A missing reels object or reel key throws, and the catch below shows the
                        // exception message.
                        JSONObject reel = new JSONObject(responseBody).getJSONObject("reels").getJSONObject(String.valueOf(this.reelId));
                        JSONObject user = reel.getJSONObject("user");
                        String fullName = user.getString("full_name");
                        JSONArray items = reel.getJSONArray("items");
                        // Every item adds exactly one URL, in response order, so three items give
                        // three entries.
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            if (item.has("video_versions")) {
                                JSONArray videoVersions = item.getJSONArray("video_versions");
                                String story_url = videoVersions.getJSONObject(0).getString("url");
                                // URLs are appended to whatever storyUrls already holds, and the
                                // whole list goes to the viewer.
                                instagram_storyes.storyUrls.add(story_url);
                            } else {
                                JSONArray candidates = item.getJSONObject("image_versions2").getJSONArray("candidates");
                                String story_image = candidates.getJSONObject(0).getString("url");
                                instagram_storyes.storyUrls.add(story_image);
                            }
                        }
                        if (!instagram_storyes.storyUrls.isEmpty()) {
                            // The viewer receives the URL list as status and the reel owner's full
                            // name as name.
                            instagram_storyes.startActivity(new Intent(instagram_storyes, Stroy_VIewpager.class).putExtra("status", instagram_storyes.storyUrls).putExtra("name", fullName));
                            return;
                        }
                        // With no items, nothing opens and no message is shown.
                        return;
                    } catch (Exception exception) {
                        // Any exception lands here, not only JSON errors; the empty-string join
                        // shows "null" when there is no message.
                        Toast.makeText(instagram_storyes, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // An unsuccessful response shows its status code.
                Toast.makeText(instagram_storyes, instagram_storyes.getString(R.string.error) + response.code(), Toast.LENGTH_SHORT).show();
                return;
            default:
                // Mirrors type 0, but fills the viewer's own items list and keeps the progress
                // frame up until a result is known.
                String responseBody2 = (String) response.body();
                Stroy_VIewpager storiesViewpager = (Stroy_VIewpager) this.host;
                if (response.isSuccessful()) {
                    try {
                        JSONObject reel = new JSONObject(responseBody2).getJSONObject("reels").getJSONObject(String.valueOf(this.reelId));

                        JSONObject user = reel.getJSONObject("user");
                        String fullName = user.getString("full_name");

                        JSONArray reelItems = reel.getJSONArray("items");
                        int index = 0;
                        // Same rule per item as type 0: the first video version, else the first
                        // image candidate.
                        while (index < reelItems.length()) {
                            JSONObject item = reelItems.getJSONObject(index);
                            if (item.has("video_versions")) {
                                JSONArray videoVersions = item.getJSONArray("video_versions");
                                String videoUrl = videoVersions.getJSONObject(0).getString("url");
                                storiesViewpager.items.add(videoUrl);
                            } else {
                                JSONArray candidates = item.getJSONObject("image_versions2").getJSONArray("candidates");
                                String imageUrl = candidates.getJSONObject(0).getString("url");
                                storiesViewpager.items.add(imageUrl);
                            }
                            index++;
                        }
                        boolean isEmpty = storiesViewpager.items.isEmpty();
                        if (!isEmpty) {
                            // The pager adapter gets the viewer, its items and mode 0; with no
                            // items, no adapter is set.
                            storiesViewpager.V_stories.setAdapter(new StoryPagerAdapter(storiesViewpager, storiesViewpager.items, 0));
                        }

                        // The frame is hidden on every exit of this branch: after success, in the
                        // catch and on a non-success code.
                        storiesViewpager.frameProgress.setVisibility(View.GONE);
                    } catch (Exception exception) {
                        storiesViewpager.frameProgress.setVisibility(View.GONE);
                        Toast.makeText(storiesViewpager, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    storiesViewpager.frameProgress.setVisibility(View.GONE);
                    // The status code is appended to the error text, so a 404 shows the error
                    // string followed by 404.
                    Toast.makeText(storiesViewpager, storiesViewpager.getString(R.string.error) + response.code(), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        // onFailure runs when the call produced no usable response, such as a network or
        // conversion failure.
        int callbackType = this.type;
        switch (callbackType) {
            case 0:
                Instagram_storyes instagram_storyes = (Instagram_storyes) this.host;
                // Type 0 only reports the failure and keeps the stored session.
                Toast.makeText(instagram_storyes, instagram_storyes.getString(R.string.error) + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default:
                Stroy_VIewpager storiesViewpager = (Stroy_VIewpager) this.host;
                storiesViewpager.frameProgress.setVisibility(View.GONE);

                // The viewer treats any call failure as a lost session and wipes the stored login
                // before closing.
                PrefsStore.getInstance(storiesViewpager).putString("Cookies", "");
                PrefsStore.getInstance(storiesViewpager).putString("csrf", "");
                PrefsStore.getInstance(storiesViewpager).putString("session_id", "");
                PrefsStore.getInstance(storiesViewpager).putString("user_id", "");
                // clear removes every key in the file, not only the four blanked above.
                PrefsStore.getInstance(storiesViewpager).clear();

                // Two toasts are queued: the logout notice, then the error message.
                Toast.makeText(storiesViewpager, R.string.you_had_been_logout, Toast.LENGTH_SHORT).show();
                Toast.makeText(storiesViewpager, storiesViewpager.getString(R.string.error) + error.getMessage(), Toast.LENGTH_SHORT).show();

                // finish returns to the screen that opened the viewer.
                storiesViewpager.finish();
                return;
        }
    }
}
