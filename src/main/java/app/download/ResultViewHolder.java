/*
 * Holds the title, download, size and preview text views of one result row. They are looked up
 * once when the row is inflated, so binding only sets text and listeners.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView downloadView;
    public final TextView sizeView;
    public final TextView previewView;
    public ResultViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_film_name);
        downloadView = view.findViewById(R.id.tvDownload);
        sizeView = view.findViewById(R.id.txtVidSize);
        previewView = view.findViewById(R.id.tvPreview);
    }
}
