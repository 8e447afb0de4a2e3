/*
 * Feeds a ViewPager with one page per story image URL. Each page inflates
 * activity_stroy_viewpager, loads its URL with Glide and shows a download button whose
 * RowClickListener carries this adapter, the page index and code 7. Pages are added to the
 * container when created and removed when destroyed, and the page count follows the size of the
 * URL list.
 */
package app.instagram.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import app.handlers.RowClickListener;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Stroy_VIewpager;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public final class StoryPagerAdapter extends PagerAdapter {
    public final List stories;
    public final Context context;
    /**
     * Stored from the constructor; the methods shown use their own position parameter instead.
     */
    public final int position;

    public StoryPagerAdapter(Stroy_VIewpager context, ArrayList<String> stories, int position) {
        this.context = context;
        this.stories = stories;
        this.position = position;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // An identity check suffices because instantiateItem returns the inflated view itself.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_stroy_viewpager, container, false);
        ImageView storyImage = itemView.findViewById(R.id.imgestory);
        ImageView downloadButton = itemView.findViewById(R.id.insta_down);
        // Made visible for every page this adapter creates.
        downloadButton.setVisibility(View.VISIBLE);

        Glide.with(storyImage.getContext()).load((String) stories.get(position)).into(storyImage);

        View.OnClickListener listener = new RowClickListener(this, position, 7);
        downloadButton.setOnClickListener(listener);

        // The pager shows only views that instantiateItem adds to the container itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        // Undoes the addView in instantiateItem; obj is that same view.
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        // Read by reference, so it follows the caller's list as it grows or shrinks.
        return stories.size();
    }
}
