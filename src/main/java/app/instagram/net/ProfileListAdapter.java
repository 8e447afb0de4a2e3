/*
 * Drives a RecyclerView in one of two modes, fixed by which constructor runs. Mode 0 shows
 * instaModel rows (username and picture) through item_profile and StoryViewHolder; mode 1 shows
 * Profilelistmodel rows (user, name and picture) through item_profilelist and
 * ProfileListViewHolder. onCreateViewHolder and onBindViewHolder both branch on the same kind, so
 * the holder made for a row always matches the cast used when binding it. Each bound row loads its
 * image with Glide and gets a RowClickListener carrying this adapter, the row position and code 5
 * or 6.
 */
package app.instagram.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.handlers.ScreenChangeAction;
import app.handlers.RowClickListener;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Profilelistmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.instaModel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;

import java.util.ArrayList;
import java.util.List;

public final class ProfileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // This adapter has two modes: instaModel list (case 0) or Profilelistmodel list (case 1)
    public List items = new ArrayList();
    public final int kind;
    public final Context context;
    /**
     * In mode 1 the ScreenChangeAction passed in is stored here, so it must also be an
     * ItemCallback.
     */
    public final ItemCallback listener;

    public ProfileListAdapter(Context context, ArrayList<instaModel> items, ItemCallback listener) {
        // Mode 0: instaModel rows.
        this.kind = 0;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public ProfileListAdapter(ArrayList<Profilelistmodel> items, Profilelist profilelist, ScreenChangeAction fragment) {
        // Mode 1: Profilelistmodel rows; the Profilelist screen serves as the context that Glide
        // uses.
        this.kind = 1;
        this.items = items;
        this.context = profilelist;
        this.listener = fragment;
    }

    @Override
    public int getItemCount() {
        // Both cases return the same size from the list
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate different layouts based on mode
        if (kind != 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_profilelist, parent, false);
            return new ProfileListViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_profile, parent, false);
            return new StoryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Context ctx = context;
        final List list = items;

        if (kind == 0) {
            // This cast holds only because onCreateViewHolder picks the holder type from the same kind; changing
            // one branch without the other gives a ClassCastException.
            StoryViewHolder storyHolder = (StoryViewHolder) holder;
            final instaModel item = (instaModel) list.get(position);

            String userText = item.getUsername();
            storyHolder.userName.setText(userText);

            Glide.with(ctx)
                 .load(item.getPictureUrl())
                 .thumbnail(0.2f)
                 .into(storyHolder.storyImage);

            // The position is fixed when the row is bound, so after the list changes the adapter
            // must be notified and rows rebound for clicks to reach the right item.
            View.OnClickListener listener = new RowClickListener(this, position, 5);
            storyHolder.contentLayout.setOnClickListener(listener);
        } else {
            ProfileListViewHolder profileHolder = (ProfileListViewHolder) holder;
            final Profilelistmodel item = (Profilelistmodel) list.get(position);

            String userText = item.getUser();
            profileHolder.userText.setText(userText);

            String nameText = item.getName();
            profileHolder.nameText.setText(nameText);

            Glide.with(ctx)
                 .load(item.getUrl())
                 .thumbnail(0.2f)
                 .into(profileHolder.storyImage);

            // Code 6 marks a profile-list row, where story rows use code 5.
            View.OnClickListener listener = new RowClickListener(this, position, 6);
            profileHolder.contentLayout.setOnClickListener(listener);
        }
    }
}
