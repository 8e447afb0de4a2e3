/*
 * Binds a list of Businessmodel entries to grid cells. Each cell loads a thumbnail of the entry's
 * file path through Glide, with black as placeholder and error image and rounded corners of 5. A
 * play icon is shown only when the path ends in a known video extension. The adapter keeps the
 * list it is given, so its item count follows later changes to that list. A thumbnail click passes
 * the adapter, code 5 and the entry to DataClickListener.
 */
package app.status;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.handlers.DataClickListener;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Businessmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StatusAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final boolean isBusiness;



    public StatusAdapter(FragmentActivity activity, ArrayList arrayList, boolean isBusiness) {
        this.activity = activity;
        this.items = arrayList;
        this.isBusiness = isBusiness;

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        Businessmodel s = (Businessmodel) items.get(i);

        Glide.with(activity).load(s.getFilePath()).apply(new RequestOptions().placeholder(R.color.black)
                .error(android.R.color.black).optionalTransform(new RoundedCorners(5))).into(holder.thumbnail);
        // The pattern is anchored at the end and is case-sensitive. For example, /s/a.mp4 yields
        // .mp4 and the icon shows, while /s/a.jpg or /s/a.MP4 yields an empty string and the icon
        // is hidden.
        Matcher matcher = Pattern.compile("((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\.wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\.mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)").matcher(s.getFilePath());
        // The play icon is only shown for video files
        if (!(matcher.find() ? matcher.group(1) : "").isEmpty()) {
            // Both branches set the visibility, because a recycled holder still carries the
            // previous entry's state.
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a reused cell always reports the entry it
        // currently shows.
        holder.thumbnail.setOnClickListener(new DataClickListener(this, 5, s));



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false));
    }


}
