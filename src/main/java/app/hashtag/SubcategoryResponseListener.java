/*
 * Builds the Hastag_subcetegory screen's grid from a Volley string response. Entries in the
 * "result" array whose main_category_name, with "#" removed, equals the activity's categoryName
 * become SubModel items. Each holds the main category and the entry's name, both without "#", and
 * is appended to the activity's tags list. The animation is then hidden and a two-column grid is
 * shown with a DownloadListAdapter over that list.
 */
package app.hashtag;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_subcetegory;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.SubModel;

import app.handlers.DownloadListAdapter;

import app.common.DeferredAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubcategoryResponseListener implements Response.Listener<String> {
    public final Hastag_subcetegory activity;

    public SubcategoryResponseListener(Hastag_subcetegory hastag_subcetegory) {
        this.activity = hastag_subcetegory;
    }

    @Override public final void onResponse(String str) {
        String replace;
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("result");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                replace = jSONObject.getString("name").replace("#", "");
                String replace2 = jSONObject.getString("main_category_name").replace("#", "");
                // Exact, case-sensitive match after stripping: "#Travel" matches a categoryName of
                // "Travel" but not "travel".
                if (this.activity.categoryName.equals(replace2)) {
                    this.activity.tags.add(new SubModel(replace2, replace));
                }
            }
            this.activity.animationView.setVisibility(View.GONE);
            // Two items per row, so 5 matches fill rows of 2, 2 and 1.
            this.activity.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
            this.activity.recyclerView.setAdapter(
                    new DownloadListAdapter(this.activity.tags, this.activity,
                            new DeferredAction(this.activity, 27)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
