/*
 * Ignores both its constructor id and every click; the dialog still dismisses itself.
 */
package app.download;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(int id) {}

    @Override
    public void onClick(DialogInterface dialog, int id) {}
}
