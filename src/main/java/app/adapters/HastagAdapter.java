/*
 * Binds a list of models into RecyclerView rows for three grid screens, loading each image through
 * Glide. Each row gets a RowClickListener that carries the position it was bound at.
 * onCreateViewHolder and onBindViewHolder both branch on kind, so the casts of holder and item in
 * each branch hold only when items contain the model type that kind expects. Frame lock state
 * comes from isLocked, which RowClickListener also calls at tap time.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Dpmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Hastag_model;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.frames.FrameViewHolder;
import app.hashtag.HashtagViewHolder;
import app.hashtag.PositionListener;

import java.util.List;

/**
 * The category and frame grids. kind, fixed by the caller, decides what items hold and which row
 * is used. 0: DP frame categories (Dpmodel, Dpgenretor_main). 1: hashtag categories (Hastag_model,
 * Hastag). Both use item_hastag (HashtagViewHolder). 2: the frames of one category (Dpmodel,
 * Dp_sub_genertor) in item_frame (FrameViewHolder), locked ones marked. A tap passes the position
 * to listener; a tap on a locked frame opens the unlock dialog instead.
 */
public final class HastagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw List: an element of the wrong model type for kind only fails, with ClassCastException,
     * when its row is bound.
     */
    public final List items;
    public final Activity activity;
    public final PositionListener listener;
    public final int kind;

    public HastagAdapter(List items, Activity activity, PositionListener listener, int kind) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // Every item gives one row; there are no headers or ad rows in between.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every holder in one adapter has the same class, picked by
        // kind.
        if (kind == 2) {
            return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false));
        }
        return new HashtagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hastag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                // These casts hold because onCreateViewHolder built a HashtagViewHolder for kinds
                // 0 and 1.
                HashtagViewHolder categoryHolder = (HashtagViewHolder) holder;
                Dpmodel category = (Dpmodel) items.get(position);
                categoryHolder.hashtagText.setText(category.getName());
                // Images are named relative to the frame image base, like the frame itself in
                // Select_photo_Activity.
                Glide.with(activity).load(AdManager.frameImageBaseUrl + category.getImage()).into(categoryHolder.icon);
                // The listener keeps the position as bound; if the list changes without a rebind,
                // a tap reports the old index.
                categoryHolder.container.setOnClickListener(new RowClickListener(this, position, holder));
                return;
            case 1:
                HashtagViewHolder hashtagHolder = (HashtagViewHolder) holder;
                Hastag_model hashtag = (Hastag_model) items.get(position);
                hashtagHolder.hashtagText.setText(hashtag.getName());
                // Unlike a category, a hashtag image is loaded from its own value without the
                // frame base prefix.
                Glide.with(activity).load(hashtag.getImage()).into(hashtagHolder.icon);
                hashtagHolder.container.setOnClickListener(new RowClickListener(this, position, holder));
                return;
            default:
                FrameViewHolder frameHolder = (FrameViewHolder) holder;
                Dpmodel frame = (Dpmodel) items.get(position);
                Glide.with(activity).load(AdManager.frameImageBaseUrl + frame.getImage()).into(frameHolder.frameImage);
                // Both states are set on every bind because holders are recycled: a holder that
                // showed a lock must hide it when it gets an unlocked frame.
                frameHolder.lockView.setVisibility(isLocked(frame) ? View.VISIBLE : View.GONE);
                frameHolder.container.setOnClickListener(new RowClickListener(this, position, holder));
        }
    }

    /**
     * A frame marked locked by the server stays locked until its id is in dpFrames.
     */
    public boolean isLocked(Dpmodel frame) {
        // The hosting activity must be a Dp_sub_genertor, or this cast throws. A frame whose
        // server flag is false short-circuits before the database is asked; a flagged frame whose
        // id is recorded there counts as unlocked.
        return frame.isLocked() && !((Dp_sub_genertor) activity).dbHelper.isUnlocked(frame.getId());
    }
}
