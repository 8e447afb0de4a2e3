/*
 * Countdown timer ticking every second; its data object and variant decide what it drives.
 * Variants 0 and 1 treat data as a PageLoadClient: each tick shows its loading layout and hides
 * the content, and finishing hides the loading layout and shows and enables the content. Any other
 * variant treats data as a SearchBrowserActivity and advances its loading progress indicator on
 * each tick, with no work on finish.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;

public final class ProgressTimer extends CountDownTimer {
    public final int variant;
    public final Object data;


    public ProgressTimer(Object data, long millisInFuture, int variant) {
        super(millisInFuture, 1000);
        this.variant = variant;
        this.data = data;
    }

    @Override
    public final void onFinish() {
        // Only variants 0 and 1 act on finish; the others leave the progress indicator where the
        // ticks left it.
        switch (this.variant) {
            case 0:
                ((PageLoadClient) this.data).loadingLayout.setVisibility(View.GONE);
                ((PageLoadClient) this.data).contentLayout.setVisibility(View.VISIBLE);
                ((PageLoadClient) this.data).contentLayout.setEnabled(true);

                return;

            case 1:
                ((PageLoadClient) this.data).loadingLayout.setVisibility(View.GONE);
                ((PageLoadClient) this.data).contentLayout.setVisibility(View.VISIBLE);
                ((PageLoadClient) this.data).contentLayout.setEnabled(true);
                return;

        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Variant 1 is handled before the switch and does the same as case 0. data must match the
        // variant, or its cast throws ClassCastException at the first tick.
        int i = this.variant;
        if (i == 1) {
            ((PageLoadClient) this.data).loadingLayout.setVisibility(View.VISIBLE);
            ((PageLoadClient) this.data).contentLayout.setVisibility(View.GONE);
            return;
        }
        switch (i) {
            case 0:

                ((PageLoadClient) this.data).loadingLayout.setVisibility(View.VISIBLE);
                ((PageLoadClient) this.data).contentLayout.setVisibility(View.GONE);


                return;
            default:
                SearchBrowserActivity searchBrowserActivity = (SearchBrowserActivity) this.data;
                // Adds 8 per tick while progress is below 80, so from 0 it goes 8, 16 and so on,
                // reaching 80 after ten ticks and stopping. The cap checks the value before
                // adding, so from 76 one step gives 84.
                if (searchBrowserActivity.loadingProgress.getProgress() < 80) {
                    LinearProgressIndicator loadingProgress = searchBrowserActivity.loadingProgress;
                    loadingProgress.setProgress(loadingProgress.getProgress() + 8);
                    return;
                }
                return;
        }
    }
}
