/*
 * Closes the given dialog and then moves the splash screen held by ConsentRequestHandler on to its
 * next screen.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    private final ConsentRequestHandler helper;

    public DialogDismissListener(Dialog dialog, ConsentRequestHandler helper) {
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        helper.splash.openNextScreen();
    }
}
