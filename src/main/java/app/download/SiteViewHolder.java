/*
 * Looks up a site row's icon, name and two layouts once, so the adapter can rebind them without
 * searching the view again.
 */
package app.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SiteViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView siteIcon;
    public final TextView siteName;
    public final LinearLayout mainLayout;
    public final LinearLayout iconBackground;

    public SiteViewHolder(View view) {
        super(view);
        mainLayout = view.findViewById(R.id.llMain);
        iconBackground = view.findViewById(R.id.llIvBg);
        siteIcon = view.findViewById(R.id.ivSiteIcon);
        siteName = view.findViewById(R.id.tvSiteName);
        // A TextView with marquee ellipsizing scrolls only while it is selected, so this call
        // turns scrolling on for long site names.
        siteName.setSelected(true);
    }
}
