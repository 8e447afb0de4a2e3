/*
 * Opens PreviewActivity for one file of a viewType 0 adapter. It passes the file's path, the
 * adapter's whole item list and whether to treat the file as video.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.PreviewActivity;

import java.io.Serializable;

public final class PreviewClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final String url;

    public PreviewClickListener(DownloadListAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    // from android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PreviewActivity.class);
        intent.putExtra("data", url);
        // The list must be Serializable for this cast, which ArrayList is.
        intent.putExtra("status", (Serializable) adapter.items);
        // Under a ".Browser" base path every file counts as video; elsewhere only paths containing
        // "Video", such as "/d/Video/a.mp4", do.
        if (((String) adapter.extra).contains(".Browser")) {
            intent.putExtra("isVideo", true);
        } else {
            intent.putExtra("isVideo", url.contains("Video"));
        }
        adapter.context.startActivity(intent);
    }
}
