/*
 * Five-second countdown ticking once a second that writes the remaining seconds into two labels.
 * When it finishes, it hides both labels, shows both icons and enables the container. variant is
 * stored, but every branch goes through default, so it does not change behaviour.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdCountdownTimer extends CountDownTimer {
    public final TextView primaryLabel;
    public final int variant;
    public final TextView secondaryLabel;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final LinearLayout container;

    public AdCountdownTimer(TextView primaryLabel, TextView secondaryLabel, ImageView primaryIcon, ImageView secondaryIcon, LinearLayout container, int variant) {
        super(5000, 1000);
        this.variant = variant;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.container = container;
    }

    @Override
    public final void onFinish() {
        switch (this.variant) {
            default:
                this.primaryIcon.setVisibility(View.VISIBLE);
                this.secondaryLabel.setVisibility(View.GONE);
                this.secondaryIcon.setVisibility(View.VISIBLE);
                this.primaryLabel.setVisibility(View.GONE);
                // The container is enabled only here, once the full five seconds have passed.
                this.container.setEnabled(true);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.variant) {
            default:
                // Adds 1 so the count shown never reaches 0. A tick at 4990 ms shows 4 + 1 = 5,
                // and one at 990 ms shows 0 + 1 = 1. The modulo 60 leaves any value under a minute
                // unchanged.
                long count = ((millisUntilFinished / 1000) % 60) + 1;
                this.primaryLabel.setText(" " + count);
                this.secondaryLabel.setText(" " + count);
                return;
        }
    }
}
