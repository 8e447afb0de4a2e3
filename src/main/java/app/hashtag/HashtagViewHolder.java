/*
 * Looks up the container, icon and text views of one hashtag item once when the holder is built,
 * so binding code can reuse them.
 */
package app.hashtag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class HashtagViewHolder extends RecyclerView.ViewHolder {

    public final TextView hashtagText;
    public final ImageView icon;
    public final LinearLayout container;

    /**
     * findViewById returns null for an id the layout lacks, so itemView must come from a layout
     * holding all three ids.
     */
    public HashtagViewHolder(View itemView) {
        super(itemView);
        container =itemView.findViewById(R.id.linearylayout);
        icon =itemView.findViewById(R.id.icon_img);
        hashtagText=itemView.findViewById(R.id.hashtagtext);
    }
}
