/*
 * Handles the buttons on ExitScreen. Mode 0 finishes this activity and every activity below it
 * with the same affinity, and any other mode acts as a back press.
 */
package app.handlers;

import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.ExitScreen;

public final class ExitClickListener implements View.OnClickListener {
    private final ExitScreen screen;
    private final int mode;

    public ExitClickListener(ExitScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                screen.finishAffinity();
                break;
            default:
                screen.onBackPressed();
        }
    }
}
