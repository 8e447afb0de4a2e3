/*
 * Builds the Hastag screen's grid from a Volley string response. Each entry of the "result" array
 * becomes a Hastag_model of id, name and image, appended to the activity's tags list. The listener
 * then hides the loading animation and attaches a four-column GridLayoutManager. It also attaches
 * a HastagAdapter that receives that same tags list.
 */
package app.hashtag;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Hastag_model;

import app.measurement.CallbackDispatcher;

import app.adapters.HastagAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HastagListResponseListener implements Response.Listener<String> {
    public final Hastag hastag;

    public HastagListResponseListener(Hastag hastag) {
        this.hastag = hastag;
    }

    @Override public final void onResponse(String str) {
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("result");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String id = jSONObject.getString("id");
                String string = jSONObject.getString("name");
                String img = jSONObject.getString("image");
                // Appends to whatever the list already holds, and the adapter below is given this
                // same list object.
                this.hastag.tags.add(new Hastag_model(id, string, img));
            }
            this.hastag.animationView.setVisibility(View.GONE);
            // Four items per row, so 10 tags fill rows of 4, 4 and 2.
            this.hastag.recyclerView.setLayoutManager(new GridLayoutManager(this.hastag, 4));
            this.hastag.recyclerView.setAdapter(
                    new HastagAdapter(this.hastag.tags, this.hastag,
                            new CallbackDispatcher(this.hastag, 20), 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
