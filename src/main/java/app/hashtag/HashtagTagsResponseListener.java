/*
 * Turns a Volley string response into the tag text shown by the Hastag_final screen. Each entry in
 * the "result" array whose main and sub category names, with "#" removed, equal the activity's
 * mainName and subMainName has its "name" added to the activity's tags list. The listener then
 * hides the progress view and joins every tag into tagsText. It also writes the count into
 * tagCountText.
 */
package app.hashtag;

import android.view.View;

import com.android.volley.Response;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_final;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HashtagTagsResponseListener implements Response.Listener<String> {
    public final Hastag_final activity;

    public HashtagTagsResponseListener(Hastag_final hastag_final) {
        this.activity = hastag_final;
    }

    @Override public final void onResponse(String str) {
        String string = null;
        String main_category_name = null;
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("result");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                string = jSONObject.getString("name");
                // Every "#" is removed before comparing, so "#Travel" from the server matches a
                // mainName of "Travel". The equals check is case-sensitive, so it would not match
                // "travel".
                main_category_name = jSONObject.getString("main_category_name").replace("#", "");
                String replace = jSONObject.getString("sub_category_name").replace("#", "");
                if (main_category_name.equals(this.activity.mainName) && replace.equals(
                        this.activity.subMainName)) {
                    this.activity.tags.add(string);
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            // The loader is hidden even when no tag matched.
            this.activity.progressView.setVisibility(View.GONE);
            // Joins everything in tags, including entries added before this response, with no
            // separator: "#a" and "#b" become "#a#b".
            for (int i = 0; i < this.activity.tags.size(); i++) {
                stringBuilder.append((String) this.activity.tags.get(i));
            }
            this.activity.tagsText.setText(stringBuilder);
            // Reads, for example, "3\tTAGS" when three tags are held.
            this.activity.tagCountText.setText(this.activity.tags.size() + "\tTAGS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
