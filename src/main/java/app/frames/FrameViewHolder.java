/*
 * Looks up the row's three views once, in the constructor, so binding code reuses these fields
 * instead of searching the item view each time.
 */
package app.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dpgenerator.DpItem;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

/**
 * One frame row of Dp_sub_genertor (item_frame): the frame picture and the lock mark, which is
 * hidden once the frame is unlocked.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder implements DpItem {
    public final RelativeLayout container;
    public final ImageView frameImage;
    /**
     * Typed as a TextView; hiding it is what marks the frame as unlocked.
     */
    public final TextView lockView;

    public FrameViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.frame_layout);
        frameImage = itemView.findViewById(R.id.frame_img);
        lockView = itemView.findViewById(R.id.lock_img);
    }
}
