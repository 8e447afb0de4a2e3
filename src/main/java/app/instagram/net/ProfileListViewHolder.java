/*
 * Holds the views of one item_profilelist row, found once when the holder is created so that each
 * bind only sets text, the image and the click listener. ProfileListAdapter creates it in mode 1
 * and fills these fields for every row.
 */
package app.instagram.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class ProfileListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the row's click listener, so the whole row area reacts to taps.
     */
    public final RelativeLayout contentLayout;
    public final ImageView storyImage;
    public final TextView userText;
    public final TextView nameText;

    public ProfileListViewHolder(View itemView) {
        super(itemView);
        this.contentLayout = itemView.findViewById(R.id.relativeLayoutContent);
        this.storyImage = itemView.findViewById(R.id.imageStory);
        this.userText = itemView.findViewById(R.id.textUser);
        this.nameText = itemView.findViewById(R.id.textName);
    }
}
