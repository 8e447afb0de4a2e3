/*
 * Holds the thumbnail and overlay icon views of one item_status cell, looked up once at creation
 * so StatusAdapter can rebind them without searching the layout again.
 */
package app.status;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView statusIcon;
    public final ImageView thumbnail;


    public StatusViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.ivThumbnail);
        statusIcon = view.findViewById(R.id.icon);

    }
}
