/*
 * Holds the views of one story list row, looked up once when the holder is created so each bind
 * can reuse them: the content container, the story picture and the user name.
 */
package app.instagram.net;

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

    public StoryViewHolder(View view) {
        super(view);

        contentLayout = view.findViewById(R.id.relativeLayoutContent);
        storyImage = view.findViewById(R.id.imageViewStory);
        userName = view.findViewById(R.id.textViewUser);
    }
}
