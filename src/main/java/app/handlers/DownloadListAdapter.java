/*
 * Binds one of five kinds of list, fixed for the adapter's life by the constructor chosen.
 * onCreateViewHolder picks the holder class and row layout from the stored viewType, and
 * onBindViewHolder casts the holder, the item and extra to the types that viewType implies. Each
 * bound row gets click listeners that hold this adapter, so later they can reach its context,
 * items and extra. A mismatch between constructor, item type and holder shows up only as a
 * ClassCastException at bind time.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SiteClickListener;
import app.ads.SiteItem;
import app.common.DeferredAction;
import app.common.ResourceUtils;
import app.download.SiteViewHolder;
import app.facebook.IndexClickListener;
import app.facebook.StoryViewHolder;
import app.graphics.DrawableTint;
import app.hashtag.NameViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_subcetegory;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.SubModel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.model;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The viewType, fixed by the constructor used, decides what items and extra hold. 0: String file
 * names with a String base path. 1: Uris. 2: SiteItems with an int[] of colours. 3: SubModels with
 * a DeferredAction. 4: model objects with a ScreenChangeAction callback.
 */
public final class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every constructor sets this; for viewType 0 it is replaced by the RecyclerView's own context
     * when a holder is created.
     */
    public Context context;
    /**
     * Holds what a viewType's binding needs beyond the item itself; only the constructors set it.
     */
    public Object extra;
    /**
     * The constructors keep the caller's list rather than copying it, so changes the caller makes
     * show up on the next count or bind.
     */
    public List items;
    public final int viewType;

    @Override
    public int getItemCount() {
        // Every branch returns the list's size; viewType 1 also requires the list to be an
        // ArrayList.
        int i = this.viewType;
        List list = this.items;
        switch (i) {
            case 0:
                return list.size();
            case 1:
                return ((ArrayList) list).size();
            case 2:
                return list.size();
            case 3:
                return list.size();
            default:
                return list.size();
        }
    }

    public DownloadListAdapter(Activity context, ArrayList items) {
        this.viewType = 2;
        this.items = new ArrayList();
        this.context = context;
        this.items = items;
        // The colour array is read once here and kept as extra; bind case 2 picks a random entry
        // from it for each row.
        this.extra = context.getResources().getIntArray(R.array.colorArray);
    }

    public DownloadListAdapter(ArrayList items, FragmentActivity context, String str) {
        this.viewType = 0;
        this.items = items;
        this.context = context;
        // str is the base path that bind case 0 joins with each file name and that
        // PreviewClickListener tests for ".Browser".
        this.extra = str;
    }

    public DownloadListAdapter(ArrayList items, Activity context) {
        this.viewType = 1;
        this.items = new ArrayList();
        this.context = context;
        this.items = items;
    }

    public DownloadListAdapter(ArrayList items, Hastag_subcetegory context, DeferredAction callback) {
        this.viewType = 3;
        this.items = new ArrayList();
        this.items = items;
        this.context = context;
        this.extra = callback;
    }

    public DownloadListAdapter(Facebook context, List items, ScreenChangeAction callback) {
        this.viewType = 4;
        this.items = new ArrayList();
        this.context = context;
        this.items = items;
        this.extra = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is the default subfolder for video names. Case 0 switches it to "Images/" for names
        // without ".mp4", and case 1 uses it for URIs containing ".mp4".
        String folder = "Video/";
        Object extra = this.extra;
        List items = this.items;
        switch (this.viewType) {
            case 0:
                ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;
                String itemName = (String) items.get(position);
                if (!itemName.contains(".mp4")) {
                    folder = "Images/";
                }
                String basePath = (String) extra;
                String path;
                // Paths containing ".Browser" take the name directly, while others go through a
                // media subfolder. Base "/d/.Browser/" with "a.mp4" gives "/d/.Browser/a.mp4", and
                // base "/d/" with "b.jpg" gives "/d/Images/b.jpg". No separator is added, so the
                // base must end in one.
                if (basePath.contains(".Browser")) {
                    path = basePath.concat(itemName);
                } else {
                    path = basePath + folder + itemName;
                }
                // The Uri is parsed from the bare name and turned back into the same string, so
                // the ".mp4" test below gives the same answer as the one above.
                Uri imageUri = Uri.parse(itemName);
                Glide.with(this.context).load(path).into(thumbHolder.thumbnail);
                // The play icon is made visible only for ".mp4" names and is removed
                // otherwise.
                if (imageUri.toString().contains(".mp4")) {
                    thumbHolder.play.setVisibility(View.VISIBLE);
                } else {
                    thumbHolder.play.setVisibility(View.GONE);
                }
                // Preview gets the full path, share a DataClickListener with the path, and delete
                // a RowClickListener with the position captured at bind time.
                thumbHolder.thumbnail.setOnClickListener(new PreviewClickListener(this, path));
                thumbHolder.share.setOnClickListener(new DataClickListener(this, 2, path));
                thumbHolder.delete.setOnClickListener(new RowClickListener(this, position, 1));
                return;
            case 1:
                FolderHolder folderHolder = (FolderHolder) holder;
                Uri imageUri2 = (Uri) ((ArrayList) items).get(position);
                String folder3 = "Images/";
                // The whole URI string follows the base path and subfolder; base "/d/" with a URI
                // ending "x.mp4" gives "/d/Video/" followed by that URI.
                String imageUrl = ((String) extra) + (imageUri2.toString().contains(".mp4") ? folder : folder3) + imageUri2;
                String[] parts = imageUrl.split("/");
                // For "/d/Images/WA/p1", parts[length-3] is "Images", parts[length-2] is "WA" and
                // the file name is "p1". A path with fewer than three segments makes the index
                // negative and throws.
                String folderName = imageUrl.contains(".Browser") ? parts[parts.length - 2] : parts[parts.length - 3];
                String fileName = parts[parts.length - 1];
                // Whatsapp folders show the last URI segment with ".jpg" appended for an image
                // and ".mp4" for a video; other folders show fileName as it is.
                if (folderName.contains("Whatsapp") && imageUrl.contains("/Images")) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(imageUri2.toString().split("/")[imageUri2.toString().split("/").length - 1]);
                    msg.append(".jpg");
                    folderHolder.nameView.setText(msg.toString());
                } else if (!folderName.contains("Whatsapp") && !folder.contains("/Video")) {
                    folderHolder.nameView.setText(fileName);
                } else {
                    StringBuilder msg2 = new StringBuilder();
                    msg2.append(imageUri2.toString().split("/")[imageUri2.toString().split("/").length - 1]);
                    msg2.append(".mp4");
                    folderHolder.nameView.setText(msg2.toString());
                }
                StringBuilder msg3 = new StringBuilder();
                msg3.append("Folder: ");
                msg3.append(folderName);
                folderHolder.folderView.setText(msg3.toString());
                // The whole preview area gets a DataClickListener carrying the folder name rather
                // than the single file.
                folderHolder.previewLayout.setOnClickListener(new DataClickListener(this, 4, folderName));
                // The thumbnail loads from the Uri itself, not from imageUrl, and this.context
                // must be an Activity for the cast.
                Glide.with((Activity) this.context).load(imageUri2).into(folderHolder.thumbnail);
                return;
            case 2:
                SiteViewHolder siteHolder = (SiteViewHolder) holder;
                SiteItem currentItem = (SiteItem) items.get(position);
                String siteName = currentItem.name;
                int[] colorArray = (int[]) extra;
                // A new colour is drawn on every bind, so a row may change colour when it is
                // rebound after scrolling. A five-entry array gives an index from 0 to 4, and an
                // empty array makes nextInt throw.
                int randomColor = colorArray[new Random().nextInt(colorArray.length)];
                Drawable drawable = ResourceUtils.getDrawable((Activity) this.context, R.drawable.bg_more_site);
                DrawableTint.setTint(drawable, randomColor);
                siteHolder.iconBackground.setBackground(drawable);

                siteHolder.siteName.setText(siteName);

                String faviconUrl = currentItem.iconUrl;
                if (!faviconUrl.startsWith("https://") && !faviconUrl.startsWith("http://")) {
                    faviconUrl = "https://" + faviconUrl;
                }

                // The launcher icon shows while loading, and the background drawable shows if the
                // load fails.
                Glide.with(siteHolder.siteIcon.getContext())
                        .load(faviconUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.drawable.ic_launcher_background))
                        .into(siteHolder.siteIcon);

                siteHolder.mainLayout.setOnClickListener(
                        new SiteClickListener(this, siteName, currentItem.url, 1)
                );
                return;
            case 3:
                NameViewHolder nameHolder = (NameViewHolder) holder;
                nameHolder.nameText.setText(((SubModel) items.get(position)).sub_name);
                // The row click carries the position from this bind.
                nameHolder.clickLayout.setOnClickListener(new RowClickListener(this, position, 4));
                return;
            default:
                StoryViewHolder storyHolder = (StoryViewHolder) holder;
                String name = ((model) items.get(position)).getName();
                storyHolder.userName.setText(name);
                // The owner's picture URL is the image source. The 0.2f thumbnail shows a
                // reduced-size load first.
                Glide.with(this.context).load(((model) items.get(position)).getPictureUrl()).thumbnail(0.2f).into(storyHolder.storyImage);
                storyHolder.contentLayout.setOnClickListener(new IndexClickListener(this, position));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The choice comes from the adapter's own viewType; the argument i is not read.
        switch (this.viewType) {
            case 0:
                // Only viewType 0 replaces context with the parent's. That context then feeds
                // Glide in bind and the intent in PreviewClickListener.
                this.context = parent.getContext();
                return new ThumbnailHolder(LayoutInflater.from(this.context).inflate(R.layout.item_mydownload, parent, false));
            case 1:
                return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_download, parent, false));
            case 2:
                return new SiteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_website, parent, false));
            case 3:
                return new NameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hastag_sub_list, parent, false));
            default:
                return new StoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profilefb, parent, false));
        }
    }
}
