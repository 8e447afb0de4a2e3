/*
 * Click handler for a splash-screen dialog button: it opens url in whichever app handles a view
 * intent, then closes the dialog and the splash activity.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;

public final class OpenUrlDialogClickListener implements View.OnClickListener {

    public final String url;
    public final Splacescreen splash;
    public final Dialog dialog;

    public OpenUrlDialogClickListener(Splacescreen activity, String url, Dialog dialog) {
        this.splash = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // If no app can view the parsed URI, startActivity throws, so the dialog is not dismissed
        // and the splash is not finished.
        splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        dialog.dismiss();
        splash.finish();
    }

}
