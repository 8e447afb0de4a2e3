/*
 * Click listener that ends an ad dialog: it calls AdManager.continueAfterAd and then dismisses the
 * dialog it was built with. Every variant, default included, runs the same steps, so the variant
 * number does not change behaviour.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AdManager owner;
    public final int variant;

    public DialogDismissListener(AdManager adManager, Dialog dialog, int variant) {
        this.variant = variant;
        this.owner = adManager;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A new variant needs no case of its own: any value past 8 reaches default, which does the
        // same work.
        switch (this.variant) {
            case 0:
                AdManager adManager = this.owner;
                // getClass() has no effect on the result but throws NullPointerException on a null
                // owner, before continueAfterAd runs.
                adManager.getClass();
                // continueAfterAd is static, so the owner instance plays no part in it. It runs
                // before dismiss, so the dialog is still showing while it runs.
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;
            case 1:
                AdManager adManager2 = this.owner;
                adManager2.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;
            case 2:
                AdManager adManager3 = this.owner;
                adManager3.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;
            case 3:
                AdManager adManager4 = this.owner;
                adManager4.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;
            case 4:
                AdManager adManager5 = this.owner;
                adManager5.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;
            case 5:
                AdManager adManager6 = this.owner;
                adManager6.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;

            case 6:
                AdManager adManager7 = this.owner;
                adManager7.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;
            case 7:
                AdManager adManager8 = this.owner;
                adManager8.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;
            case 8:
                AdManager adManager9 = this.owner;
                adManager9.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
                return;
            default:
                AdManager adManager10 = this.owner;
                adManager10.getClass();
                AdManager.continueAfterAd();
                this.dialog.dismiss();
        }
    }
}
