/*
 * Decides at tap time what a grid row does. It rechecks the lock with HastagAdapter.isLocked
 * rather than relying on what was drawn, so a frame unlocked since binding goes straight to the
 * listener. The locked path needs the adapter's listener to be a CallbackDispatcher and the holder
 * a FrameViewHolder, or the casts throw.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Dpmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.frames.FrameViewHolder;
import app.handlers.AdClickListener;
import app.measurement.CallbackDispatcher;

/**
 * A tap on one row of HastagAdapter. A locked frame (kind 2) opens the unlock dialog, whose button
 * runs the rewarded ad (AdClickListener mode 2); every other row passes its position to the
 * adapter's listener.
 */
public final class RowClickListener implements View.OnClickListener {
    public final HastagAdapter adapter;
    public final int position;
    public final Object holder;

    public RowClickListener(HastagAdapter adapter, int position, Object holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 and 1 never reach the lock check, so their items are not cast to Dpmodel here.
        if (adapter.kind == 2 && adapter.isLocked((Dpmodel) adapter.items.get(position))) {
            Dialog dialog = new Dialog(adapter.activity);
            dialog.setContentView(R.layout.dialog_unlock_frame);
            dialog.findViewById(R.id.btn_unlock).setOnClickListener(
                    new AdClickListener((CallbackDispatcher) adapter.listener, dialog, position, (FrameViewHolder) holder));
            dialog.show();
            return;
        }
        // Reached for every unlocked row of any kind.
        adapter.listener.onPositionSelected(position);
    }
}
