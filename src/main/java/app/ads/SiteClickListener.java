/*
 * Bound to each row by DownloadListAdapter. It carries that row's title and url and launches
 * SearchBrowserActivity from the adapter's context.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import app.handlers.DownloadListAdapter;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;

/**
 * A site row of the web-site lists (DownloadListAdapter view type 2): type 1 opens the site in the
 * app's browser screen, with its address as "url" and its name as "title".
 */
public final class SiteClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final String title;
    public final String url;
    public final int type;

    public SiteClickListener(DownloadListAdapter adapter, String title, String url, int type) {
        this.adapter = adapter;
        this.title = title;
        this.url = url;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Any type other than 1 makes the click do nothing.
        if (type != 1) {
            return;
        }
        Intent intent = new Intent(adapter.context, SearchBrowserActivity.class);
        // The receiving screen must read the extras under exactly these keys, "url" and "title".
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        adapter.context.startActivity(intent);
    }
}
