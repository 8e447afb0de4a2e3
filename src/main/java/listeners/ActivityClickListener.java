/*
 * Handles taps on the WhatsApp screen's buttons, and only action 3 does anything. It launches the
 * system folder picker aimed at WhatsApp's status folder, with the result coming back under the
 * activity's pickRequestCode. It flags the ad manager first and picks the starting folder by
 * whichever status location exists on disk. The picker intent and its starting URI are built
 * differently before API 29 and from API 29 on.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;

import app.ads.AdManager;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Whatsapp;

import java.io.File;

/**
 * Buttons of the Whatsapp screen. Action 3 (the permission panel's button) asks for WhatsApp's status
 * folder with the system's folder picker, opened at that folder, the same way the Business screen's
 * OptionClickListener 1 does; the answer comes back to Whatsapp.onActivityResult under
 * pickRequestCode.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Whatsapp activity;
    public final int action;

    public ActivityClickListener(Whatsapp activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action != 3) {
            return;
        }
        Whatsapp whatsapp = this.activity;
        // Leaving for the system picker must not bring the app-open ad on return.
        AdManager.skipNextAppOpen = true;
        // The Android/media location when that folder exists, otherwise the older top-level one,
        // both written as an encoded document id path.
        File mediaStatuses = new File(Environment.getExternalStorageDirectory() + File.separator
                + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses");
        String initialPath = mediaStatuses.isDirectory()
                ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                : "WhatsApp%2FMedia%2F.Statuses";
        Intent intent;
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the intent comes from the primary storage volume, which supplies its own
            // starting URI for the volume's root.
            StorageManager storageManager = (StorageManager) whatsapp.getSystemService("storage");
            intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            Uri rootUri = (Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
            // If the volume gives no starting URI, none is set, and the picker opens at its
            // default location.
            if (rootUri != null) {
                // A root URI ending in /root/primary becomes one ending in
                // /document/primary%3AWhatsApp%2FMedia%2F.Statuses, where %3A is the encoded colon
                // between the volume and the path.
                intent.putExtra("android.provider.extra.INITIAL_URI",
                        Uri.parse(rootUri.toString().replace("/root/", "/document/") + "%3A" + initialPath));
            }
        } else {
            // Before API 29 the volume's intent method does not exist, so the intent and the URI
            // for the primary volume are built by hand.
            intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            intent.putExtra("android.provider.extra.INITIAL_URI",
                    Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + initialPath));
        }
        // Read and write, persistable and prefix grants, so the tree can be kept across restarts.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // The request code lets the activity match the picker's answer in onActivityResult.
        whatsapp.startActivityForResult(intent, whatsapp.pickRequestCode);
    }
}
