/*
 * Click handler whose behaviour is picked by variant. Variants 0 and 1 open the URL at position in
 * the payload list through a tab intent, falling back to AdManager.openUrl if building or
 * launching throws. Any other variant deletes a downloaded file listed by a DownloadListAdapter,
 * reports the outcome in a toast and dismisses the dialog held as payload. The adapter constructor
 * fixes variant to 2. With the AdManager constructor, variant must be 0 or 1, since any other
 * value reaches the delete branch and casts source to an adapter.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;


import app.browser.CustomTab;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.handlers.DownloadListAdapter;
import app.browser.TabIntentBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    public final Object source;
    public final int position;
    public final int variant;
    public final Object payload;

    /**
     * payload holds the URL list and position indexes into it; the list is read at click time, so
     * later changes to it are seen.
     */
    public ActionClickListener(AdManager adManager, ArrayList urls, int position, int variant) {
        this.variant = variant;
        this.source = adManager;
        this.payload = urls;
        this.position = position;
    }
    /**
     * The dialog stored as payload is dismissed at the end of every delete click, whatever the
     * outcome.
     */
    public ActionClickListener(DownloadListAdapter downloadListAdapter, int position, Dialog dialog) {
        this.variant = 2;
        this.source = downloadListAdapter;
        this.position = position;
        this.payload = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                try {
                    // Raises the shared AdManager.skipNextAppOpen flag before the launch; it stays
                    // raised even if the launch throws and the fallback runs.
                    AdManager.skipNextAppOpen = true;
                    TabIntentBuilder builder = new TabIntentBuilder();
                    // The toolbar colour is read from the white colour resource as a string and
                    // parsed; a parse failure lands in the catch and uses the fallback.
                    builder.setToolbarColor(Color.parseColor(AdManager.activityContext.getString(R.color.white)));
                    builder.applyDefaults();
                    CustomTab tabIntent = builder.build();
                    ((Intent) tabIntent.z).setPackage("com.android.chrome");
                    ((Intent) tabIntent.z).setFlags(1879048192);
                    tabIntent.g(AdManager.activityContext, Uri.parse((String) ((ArrayList) this.payload).get(this.position)));
                } catch (Exception e) {
                    ((AdManager) this.source).openUrl((String) ((ArrayList) this.payload).get(this.position));
                }

                return;
            case 1:
                try {
                    AdManager.skipNextAppOpen = true;
                    TabIntentBuilder builder = new TabIntentBuilder();
                    builder.setToolbarColor(Color.parseColor(AdManager.activityContext.getString(R.color.white)));
                    builder.applyDefaults();
                    CustomTab tabIntent = builder.build();
                    ((Intent) tabIntent.z).setPackage("com.android.chrome");
                    ((Intent) tabIntent.z).setFlags(1879048192);
                    // Unlike variant 0, String.valueOf converts any element type for the tab
                    // launch, while the fallback still casts the element to String.
                    tabIntent.g(AdManager.activityContext, Uri.parse(String.valueOf(((ArrayList) this.payload).get(this.position))));
                } catch (Exception e) {
                    ((AdManager) this.source).openUrl((String) ((ArrayList) this.payload).get(this.position));
                }

                return;
            default:
                final DownloadListAdapter downloadListAdapter = (DownloadListAdapter) this.source;
                final List list = downloadListAdapter.items;
                // Example: folder "/d/Downloads/" with "clip.mp4" gives
                // "/d/Downloads/Video/clip.mp4", and with "pic.jpg" gives
                // "/d/Downloads/Images/pic.jpg". A folder containing ".Browser" takes the name
                // directly. Plain concatenation means folder must end with a separator.
                final String fileName = (String) list.get(this.position);
                final String folder = (String) downloadListAdapter.extra;
                final String path = folder.contains(".Browser") ? folder + fileName
                        : folder + (fileName.contains(".mp4") ? "Video/" : "Images/") + fileName;

                final File file = new File(path);

                // A missing file or a failed delete leaves the list untouched and only shows a
                // toast. The dialog is dismissed after each of the three outcomes.
                if (file.exists()) {
                    boolean deleted = file.delete();

                    if (deleted) {
                        // The item is removed from the backing list before the adapter is
                        // notified, so the adapter already sees the smaller list.
                        list.remove(this.position);


                        downloadListAdapter.notifyItemRemoved(this.position);
                        // Rebinding from position to the new size refreshes the rows after the
                        // removed one, so they pick up their shifted positions.
                        downloadListAdapter.notifyItemRangeChanged(this.position, list.size());
                        Toast.makeText(downloadListAdapter.context, R.string.file_deleted, Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(downloadListAdapter.context, R.string.please_try_again, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(downloadListAdapter.context, R.string.file_not_found, Toast.LENGTH_SHORT).show();

                }
                ((Dialog) this.payload).dismiss();
                return;

        }
    }




}
