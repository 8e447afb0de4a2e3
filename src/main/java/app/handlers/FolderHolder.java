/*
 * Caches the views of one row in DownloadListAdapter's viewType 1 list, looked up once from the
 * item_all_download layout so each bind does not search the tree again.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class FolderHolder extends RecyclerView.ViewHolder {
    public final TextView folderView;
    public final TextView nameView;
    public final RelativeLayout previewLayout;
    public final ImageView thumbnail;

    public FolderHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.ivThumbnail);
        this.nameView = itemView.findViewById(R.id.txt_name);
        this.folderView = itemView.findViewById(R.id.txt_folder);
        this.previewLayout = itemView.findViewById(R.id.preview);
        // A TextView scrolls a marquee only while selected, so this lets long names move if the
        // layout enables one.
        this.nameView.setSelected(true);
    }
}
