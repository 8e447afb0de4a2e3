/*
 * Handles clicks for the status activity, with action picking one of five behaviours: 0 launches
 * the external business app, 1 opens the system folder picker at its statuses folder, 2 and 3 move
 * the activity's view pager to page 0 or page 1, and any other value acts as a back press. Before
 * control passes to another activity, the shared static AdManager.skipNextAppOpen flag is set to
 * true. Action 0 sets it back to false when nothing could be launched.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.Toast;

import app.ads.AdManager;
import util.PathUtils;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.BusinessWhatsapp.BusinessWhatsapp;

import java.io.File;

public final class OptionClickListener
        implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener instance always performs the same behaviour.
     */
    public final int action;
    public final BusinessWhatsapp activity;

    public OptionClickListener(BusinessWhatsapp businessWhatsapp, int i) {
        this.action = i;
        this.activity = businessWhatsapp;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BusinessWhatsapp businessWhatsapp = this.activity;
        switch (action) {
            default: {
                businessWhatsapp.onBackPressed();
                break;
            }
            case 3: {
                businessWhatsapp.viewPager.setCurrentItem(1);
                break;
            }
            case 2: {
                businessWhatsapp.viewPager.setCurrentItem(0);
                break;
            }
            case 1: {
                // Raised before the picker starts, because the picker runs as a separate activity.
                AdManager.skipNextAppOpen = true;
                StorageManager storageManager = (StorageManager) businessWhatsapp.getSystemService("storage");
                // Checks whether the statuses folder exists under Android/media on external
                // storage, to choose which of two relative paths the picker should start at.
                File file = new File(PathUtils.buildString(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Android/media/com.whatsapp.w4b/WhatsApp Business").append(File.separator).append("Media"), File.separator, ".Statuses"));
                // Both paths are already URL-encoded, with %2F standing for a slash, because they
                // are appended as-is to a document URI below.
                String initialPath = file.isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses" : "WhatsApp Business%2FMedia%2F.Statuses";
                Intent intent = Build.VERSION.SDK_INT >= 29 ? storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent() : new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Let the folder picker open directly on the statuses folder
                if (Build.VERSION.SDK_INT >= 29) {
                    // On API 29 and up, the volume's own intent carries a root URI. Swapping
                    // /root/ for /document/ and appending an encoded colon (%3A) plus the relative
                    // path turns it into a document URI for the chosen folder.
                    Uri initialUri = (Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri.toString().replace("/root/", "/document/") + "%3A" + initialPath));
                } else {
                    // Below API 29, the document URI is built by hand for the primary volume of
                    // the external storage documents provider.
                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + initialPath);
                    intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                }
                // These flags request read and write grants that cover the picked tree and
                // everything under it, and that can be kept across restarts.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // The picked folder comes back to the activity's onActivityResult, matched by its
                // requestCode.
                businessWhatsapp.startActivityForResult(intent, businessWhatsapp.requestCode);
                break;
            }
            case 0: {
                // From API 30 the app is opened through an android-app URI. Any failure clears
                // skipNextAppOpen, because nothing was launched.
                if (Build.VERSION.SDK_INT > 29) {
                    try {
                        AdManager.skipNextAppOpen = true;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("android-app://com.whatsapp.w4b"));
                        businessWhatsapp.startActivity(intent);
                    } catch (Exception exception) {
                        AdManager.skipNextAppOpen = false;
                        exception.printStackTrace();
                    }
                    break;
                }
                // Below API 30, the launch intent comes from the package manager, which returns
                // null when the package is not installed or has no launcher activity.
                Intent intent = businessWhatsapp.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
                if (intent != null) {
                    AdManager.skipNextAppOpen = true;
                    businessWhatsapp.startActivity(intent);
                    break;
                }
                // Nothing is launched on this path, so the flag is reset before the user is told.
                AdManager.skipNextAppOpen = false;
                Toast.makeText(businessWhatsapp, "Business whatsapp not found", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
