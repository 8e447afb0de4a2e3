/*
 * Parses the frame-category response and displays it. Each element of the "result" array becomes a
 * Dpmodel appended to the activity's dpList, always with the flag false. Then the loading
 * animation is hidden and a two-column grid gets a HastagAdapter in mode 0 over that list, with
 * taps dispatched through a CallbackDispatcher.
 */
package frames;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dpgenretor_main;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Dpmodel;

import app.adapters.HastagAdapter;
import app.measurement.CallbackDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the frame-category grid of Dpgenretor_main from the "result" array (id, name, image) of
 * the dpCategoriesUrl response. A tap goes to CallbackDispatcher 17.
 */
public final class DpResponseListener implements Response.Listener<String> {
    public final Dpgenretor_main activity;

    public DpResponseListener(Dpgenretor_main activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String str) {
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("result");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // getString throws JSONException when a key is missing, which jumps straight to
                // the catch. Items added before that point stay in dpList, but the grid is not set
                // up and the animation keeps showing.
                this.activity.dpList.add(new Dpmodel(jSONObject.getString("id"), jSONObject.getString("name"),
                        jSONObject.getString("image"), false));
            }
            this.activity.animationView.setVisibility(View.GONE);
            this.activity.dpRecyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
            this.activity.dpRecyclerView.setAdapter(
                    new HastagAdapter(this.activity.dpList, this.activity, new CallbackDispatcher(this.activity, 17), 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
