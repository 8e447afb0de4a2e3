/*
 * Keeps copies of the cancel flags set on Material's bottom sheet dialog in public fields, each
 * written after the superclass call, so tests and callers can read them.
 */
package v4;

import android.content.Context;

/**
 * Material's BottomSheetDialog with its cancel settings readable: cancelable,
 * canceledOnTouchOutside and whether the latter was set (else the theme's
 * windowCloseOnTouchOutside decides), kept as Material keeps them.
 */
public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing cancel on touch outside also makes the dialog cancelable: setCancelable(false)
        // followed by setCanceledOnTouchOutside(true) leaves cancelable true.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        // Records that an explicit choice was made, so the theme's default no longer decides.
        canceledOnTouchOutsideSet = true;
    }
}
