/*
 * Parses the frame list of one category and displays it. Each "result" element becomes a Dpmodel
 * appended to the activity's frameList. Then the loading animation is hidden and a three-column
 * grid gets a HastagAdapter in mode 2 over that list, with taps dispatched through a
 * CallbackDispatcher. A JSON error stops parsing, and the grid is not set up.
 */
package frames;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Dpmodel;

import app.adapters.HastagAdapter;
import app.measurement.CallbackDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the frame grid of Dp_sub_genertor from the "result" array of the framesUrl response: id,
 * image_thumb (joined to frameImageBaseUrl) and lock (1 = unlocked only through the rewarded ad).
 * A tap on an unlocked frame goes to CallbackDispatcher 16.
 */
public final class FrameResponseListener implements Response.Listener<String> {
    public final Dp_sub_genertor activity;

    public FrameResponseListener(Dp_sub_genertor activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String str) {
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("result");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // id and image_thumb are required, but name and lock are optional: optString gives
                // an empty name and optInt gives 0 when the key is absent. So only a lock of 1
                // marks the frame locked; 0, a missing lock or any other number leaves it
                // unlocked.
                this.activity.frameList.add(new Dpmodel(jSONObject.getString("id"), jSONObject.optString("name"),
                        jSONObject.getString("image_thumb"), jSONObject.optInt("lock") == 1));
            }
            this.activity.animationView.setVisibility(View.GONE);
            this.activity.dpRecyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
            this.activity.dpRecyclerView.setAdapter(
                    new HastagAdapter(this.activity.frameList, this.activity, new CallbackDispatcher(this.activity, 16), 2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
