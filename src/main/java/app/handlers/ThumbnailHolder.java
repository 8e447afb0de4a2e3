/*
 * Caches the four views of one row in DownloadListAdapter's viewType 0 list, found once in the
 * item_mydownload layout. The adapter loads the picture, sets the play icon's visibility and
 * attaches the click listeners to them.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final ImageView delete;
    public final ImageView play;
    public final ImageView share;
    public final ImageView thumbnail;

    public ThumbnailHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.ivThumbnail);
        this.play = itemView.findViewById(R.id.play);
        this.share = itemView.findViewById(R.id.share);
        this.delete = itemView.findViewById(R.id.delete);
    }
}
