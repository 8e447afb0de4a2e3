/*
 * Finds the name text and clickable layout of one list row by id once, when the holder is created,
 * for reuse on each bind.
 */
package app.hashtag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class NameViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final RelativeLayout clickLayout;

    /**
     * Either field is null if the inflated layout lacks that id.
     */
    public NameViewHolder(View itemView) {
        super(itemView);
        nameText=itemView.findViewById(R.id.txtname);
        clickLayout=itemView.findViewById(R.id.R_click);

    }
}
