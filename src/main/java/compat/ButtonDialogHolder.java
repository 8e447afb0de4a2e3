/*
 * A plain mutable holder that ties a dialog to its three buttons and the Handler that processes
 * its messages. All fields are public and start as null.
 */
package compat;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Button;

/**
 * An alert dialog's buttons and the handler that acts on its messages (message 1 with the dialog
 * dismisses it), as ClickHandler action 0 reads them.
 */
public class ButtonDialogHolder {
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public Handler handler;
    public Dialog dialog;
}
