/*
 * onClick switches on type and casts the stored adapter to the class each case expects, then
 * passes on the position captured when the row was bound. Delete asks first through a transparent
 * delete dialog, and story downloads wait for the storage permissions. The remaining cases hand
 * the position to a listener.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import app.util.Permissions;

import app.ads.ActionClickListener;
import app.download.DownloadActionTask;
import app.hashtag.PositionListener;
import app.instagram.net.ProfileListAdapter;
import app.instagram.net.StoryPagerAdapter;
import app.util.StoragePermissions;

/**
 * Row click listeners of shape (adapter, position, type): adapter is what the type's
 * case casts, position the row position bound at bind time.
 */
public final class RowClickListener implements View.OnClickListener {

    public final int type;
    public final Object adapter;
    /**
     * Fixed when the listener is made; the click passes this value on, not the view's current
     * adapter position.
     */
    public final int position;

    public RowClickListener(Object target, int position, int type) {
        this.type = type;
        this.adapter = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 1, 4, 5 and 6 have their own cases; every other value, not only 7, is treated as a story
        // download and casts the adapter to StoryPagerAdapter.
        switch (type) {
            case 1: {
                // Delete on a downloaded file: asked first; "yes" deletes it (ActionClickListener
                // variant 2), "no" only closes the question.
                DownloadListAdapter adapter = (DownloadListAdapter) this.adapter;
                Dialog dialog = new Dialog(adapter.context);
                dialog.setContentView(R.layout.glue_dialog_delete);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.findViewById(R.id.btnYes).setOnClickListener(new ActionClickListener(adapter, position, dialog));
                dialog.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            }
            case 4:
                // A hashtag subcategory row: the position goes to the adapter's callback.
                ((PositionListener) ((DownloadListAdapter) adapter).extra).onPositionSelected(position);
                return;
            case 5:
            case 6:
                // A story tray (5) or a searched profile (6): the position goes to the adapter's
                // listener.
                ((ProfileListAdapter) adapter).listener.onPositionSelected(position);
                return;
            // 7 and any type without its own case: the download button of a story page, once the
            // storage permissions are granted (DownloadActionTask 9 reads adapter and position).
            default: {
                StoryPagerAdapter adapter = (StoryPagerAdapter) this.adapter;
                Permissions.request(adapter.context, StoragePermissions.requiredPermissions(), null, new DownloadActionTask(this, 9));
            }
        }
    }
}
