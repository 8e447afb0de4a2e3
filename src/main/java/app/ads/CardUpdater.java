/*
 * Runnable that passes its CardView to AdManager.refreshCard when run. variant is stored, but only
 * the default branch exists.
 */
package app.ads;

import androidx.cardview.widget.CardView;

public final class CardUpdater implements Runnable {
    public final int variant;
    public final CardView card;

    public CardUpdater(CardView cardView, int variant) {
        this.variant = variant;
        this.card = cardView;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            default:
                AdManager.refreshCard(this.card);
        }
    }
}
