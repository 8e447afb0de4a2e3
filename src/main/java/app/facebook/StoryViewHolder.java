/*
 * Holds one story row's content layout, story image and user-name views, looked up once when the
 * holder is created so that binding code can reuse them.
 */
package app.facebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout contentLayout;
    public final ImageView storyImage;
    public final TextView userName;

    /**
     * The row must be inflated from a layout with these ids, or the fields are null.
     */
    public StoryViewHolder(View view) {
        super(view);
        this.contentLayout = view.findViewById(R.id.relativeLayoutContent);
        this.storyImage = view.findViewById(R.id.imageViewStory);

        this.userName = view.findViewById(R.id.textViewUser);
    }
}
