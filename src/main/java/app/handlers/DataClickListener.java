/*
 * Each click switches on the stored type and casts target and payload to the classes that case
 * expects. Depending on the case it shares a file, opens a screen, dismisses a dialog, starts an
 * ad or permission step, or clears the stored Instagram session. A wrong pairing of type and
 * objects only shows up at click time, as a ClassCastException. Shared files go through share,
 * which picks the MIME type from the path.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Mydownloads;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Hdprofile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;
import app.ui.AlertBuilder;
import app.util.Permissions;

import java.io.File;

import app.ads.AdManager;
import app.download.DownloadActionTask;
import app.facebook.FacebookClickListener;
import app.instagram.net.PrefsStore;
import app.instagram.net.StoryErrorListener;
import app.measurement.CallbackDispatcher;
import app.status.StatusAdapter;
import app.util.StoragePermissions;

/**
 * Click listeners of shape (target, type, data): target is what the type's case casts,
 * payload what is bound with the click (a file path, a folder name, a dialog, a status item, a url).
 */
public final class DataClickListener implements View.OnClickListener {

    /**
     * 2, 4, 5, 8, 9, 11, 12 and 13 have their own cases; any other value, 14 included, shares a
     * status.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public DataClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        // The payload's class depends on the type: a String for 2, 4 and the default, an
        // AlertBuilder for 8, a Dialog for 9, 12 and 13, and for 5 and 11 it is read only by the
        // later callback.
        this.payload = data;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2: {
                // Share a downloaded file; files of the download folder go out through the app's
                // FileProvider.
                Context context = ((DownloadListAdapter) target).context;
                String path = (String) payload;
                // The authority is the package name plus ".provider"; FileProvider throws
                // IllegalArgumentException if it does not match a declared provider that covers
                // the file's path.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
                share(context, uri, path);
                return;
            }
            case 4: {
                // A folder row of the all-downloads list: the downloads screen on that folder's tab.
                Context context = ((DownloadListAdapter) target).context;
                context.startActivity(new Intent(context, Mydownloads.class).putExtra("folderName", (String) payload));
                return;
            }
            case 5: {
                // A status tile: its preview opens after the ad step (CallbackDispatcher type 14
                // reads target and payload).
                StatusAdapter adapter = (StatusAdapter) target;
                AdManager.getInstance(adapter.activity).showInterstitial(new CallbackDispatcher(this, 14), AdManager.interstitialAdId, AdManager.interstitialBackupAdId, AdManager.interstitialAdType);
                return;
            }
            case 8:
                // The OK button of the "why login" alert built by AlertBuilder.
                ((AlertBuilder) payload).dialog.dismiss();
                return;
            case 9: {
                // The login button of the Facebook sheet: the login screen, whose result comes
                // back with request code 100.
                Facebook facebook = ((FacebookClickListener) target).facebook;
                facebook.startActivityForResult(new Intent(facebook, Facebook_login.class), 100);
                ((Dialog) payload).dismiss();
                return;
            }
            case 11: {
                // Download the HD profile picture once the storage permissions are granted
                // (DownloadActionTask 7 reads target and payload).
                Hdprofile_downloder activity = (Hdprofile_downloder) target;
                Permissions.request(activity, StoragePermissions.requiredPermissions(), null, new DownloadActionTask(this, 7));
                return;
            }
            case 12: {
                // The stories request failed: the session is over. The stored session is cleared
                // and the screen is rebuilt logged out.
                ((Dialog) payload).dismiss();
                // The Instagram activity is reached through the error listener that reported the
                // failure.
                Instagram instagram = ((StoryErrorListener) target).instagram;
                PrefsStore.getInstance(instagram).putString("Cookies", "");
                PrefsStore.getInstance(instagram).putString("csrf", "");
                PrefsStore.getInstance(instagram).putString("session_id", "");
                PrefsStore.getInstance(instagram).putString("user_id", "");
                PrefsStore.getInstance(instagram).clear();
                instagram.recreate();
                return;
            }
            case 13:
                // "Skip" on the custom app-open ad.
                ((Dialog) payload).dismiss();
                return;
            // 14 and any type without its own case: share the previewed status (a content uri).
            default: {
                // For 14 the target is an Activity and the payload is already a uri string, so it
                // is parsed directly instead of going through FileProvider.
                Activity activity = (Activity) target;
                String path = (String) payload;
                share(activity, Uri.parse(path), path);
            }
        }
    }

    private static void share(Context context, Uri uri, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(path.contains(".mp4") ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content uri, which it could not read
        // without it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the app picker every time, titled with the glue_share_via string.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.glue_share_via)));
    }
}
