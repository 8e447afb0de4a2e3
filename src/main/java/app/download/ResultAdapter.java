/*
 * Lists the shared holder's video entries in a RecyclerView, one item_download_result row per
 * entry. The count and the rows are read from AppData.resourceHolder on every call, so a refresh
 * shows whatever the sniffers have added up to then. Each row gets a download listener and a
 * preview listener, both tied to its entry.
 */
package app.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelDownloadResource;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.util.List;

public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MediaType mediaType;
    public final Context context;
    public ResultAdapter(Context ctx, MediaType type) {
        this.context = ctx;
        this.mediaType = type;
    }
    @Override
    public final int getItemCount() {
        // Only VIDEO has a list, and the count is that list's current size.
        List<ModelDownloadResource> list =
                mediaType == MediaType.VIDEO ? AppData.resourceHolder.getVideoFiles() : null;
        return list.size();
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_download_result, parent, false);
        return new ResultViewHolder(view);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderCore, int position) {
        ResultViewHolder h = (ResultViewHolder) holderCore;
        ModelDownloadResource res = null;
        if (mediaType == MediaType.VIDEO) {
            List<ModelDownloadResource> files = AppData.resourceHolder.getVideoFiles();
            if (files != null) res = files.get(position);
        }
        ModelDownloadResource item = res;
        // A null or empty size clears the size view, so a recycled row does not keep another
        // item's size.
        if (item.getFileSize() != null && !item.getFileSize().equals("")) {
            h.sizeView.setText(item.getFileSize());
        } else {
            h.sizeView.setText("");
        }
        // Joining the title with "" makes a null title show as the text null.
        h.titleView.setText("" + item.getTitle());
        // New listeners are made on every bind, so a recycled row acts on the entry it now shows.
        // Mode 0 is for download and mode 1 is for preview.
        View.OnClickListener a1 = new ResultClickListener(this, item, 0);
        h.downloadView.setOnClickListener(a1);
        View.OnClickListener a2 = new ResultClickListener(this, item, 1);
        h.previewView.setOnClickListener(a2);
    }
}
