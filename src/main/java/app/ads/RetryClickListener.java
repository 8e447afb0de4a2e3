/*
 * Handles the button of the splash screen's offline retry dialog. Each tap checks connectivity
 * through the splash. It then either restarts the splash activity or leaves the dialog up with a
 * toast, so the user can tap again.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;
import app.handlers.ScreenChangeAction;

/**
 * The retry dialog's button: online again, the splash starts over; still offline, it says so.
 */
public final class RetryClickListener implements View.OnClickListener {
    private final Splacescreen splash;
    private final Dialog dialog;
    private final ScreenChangeAction skip;

    public RetryClickListener(Splacescreen splash, Dialog dialog, ScreenChangeAction skip, int kind) {
        this.splash = splash;
        this.dialog = dialog;
        this.skip = skip;
    }

    @Override
    public void onClick(View view) {
        if (splash.hasInternetConnection()) {
            dialog.dismiss();
            // The dialog is dismissed first, so it is not still showing on the activity instance
            // that recreate replaces.
            splash.recreate();
        } else {
            // The dialog stays open here, so each further tap simply checks again.
            Toast.makeText(splash, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
