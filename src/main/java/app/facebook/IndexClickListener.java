package app.facebook;

import android.view.View;

import app.handlers.DownloadListAdapter;

import app.handlers.ScreenChangeAction;

public final class IndexClickListener implements View.OnClickListener {
    public final DownloadListAdapter owner;
    public final int index;

    public IndexClickListener(DownloadListAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /**
     * Forwards the click with the position fixed at construction. owner.extra must be a ScreenChangeAction, or
     * the cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((ScreenChangeAction) owner.extra).openStory(index);
    }
}
