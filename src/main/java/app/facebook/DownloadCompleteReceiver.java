/*
 * Broadcast receiver whose behaviour is chosen by mode. Modes 0 and 1 are built with the Facebook
 * activity and a ProgressBar; on the first broadcast they show an image or video completion toast,
 * hide the bar and unregister. Mode 2 is built with a ConsentFormBuilder and reacts only to
 * broadcasts whose data URI names the Google Play services package. It then notifies the builder
 * and unregisters through the Context held in target, if one was set.
 */
package app.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import consent.ConsentFormBuilder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;

public final class DownloadCompleteReceiver extends BroadcastReceiver {

    public final int mode;

    public final Object owner;
    /**
     * Holds the ProgressBar in modes 0 and 1, and in mode 2 the Context used for unregistering; it
     * is cleared to null after the first match, so a later matching broadcast skips the
     * unregister.
     */
    public Object target;

    public DownloadCompleteReceiver(Facebook facebook, ProgressBar progressBar, int i) {
        this.mode = i;
        this.owner = facebook;
        this.target = progressBar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str;
        int i = this.mode;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Toast.makeText(context, R.string.image_download_complete, Toast.LENGTH_SHORT).show();
                ((ProgressBar) this.target).setVisibility(View.GONE);
                context.unregisterReceiver(this);
                return;
            case 1:
                // Mode 1 shows its toast on the owning activity rather than on the broadcast's
                // context.
                Toast.makeText((Facebook) obj, R.string.video_download_complete, Toast.LENGTH_SHORT).show();
                ((ProgressBar) this.target).setVisibility(View.GONE);
                context.unregisterReceiver(this);
                return;
            default:
                Uri data = intent.getData();
                if (data != null) {
                    // For a package broadcast the scheme-specific part is the package name, e.g.
                    // package:com.google.android.gms gives com.google.android.gms.
                    str = data.getSchemeSpecificPart();
                } else {
                    str = null;
                }
                if ("com.google.android.gms".equals(str)) {
                    ((ConsentFormBuilder) obj).onPlayServicesUpdated();
                    // Synchronised so that concurrent deliveries cannot both read a non-null
                    // target and both unregister.
                    synchronized (this) {
                        Context context2 = (Context) this.target;
                        if (context2 != null) {
                            context2.unregisterReceiver(this);
                        }
                        this.target = null;
                    }
                    return;
                }
                return;
        }
    }

    public DownloadCompleteReceiver(ConsentFormBuilder formBuilder) {
        this.mode = 2;
        this.owner = formBuilder;
    }
}
