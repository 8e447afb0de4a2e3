/*
 * Swaps the bottom sheet for a custom alert dialog when clicked. The alert is built on the
 * listener's facebook field, so it belongs to that screen and not to the sheet. Each click
 * inflates a new layout and builds a new AlertDialog, so repeated clicks never reuse an old alert.
 */
package app.ads;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.facebook.FacebookClickListener;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The "why login" button of the Facebook login sheet: closes the sheet and shows the explanation alert
 * (alert_dialoge), whose OK button closes it. FacebookClickListener creates it with kind 2 only.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final FacebookClickListener listener;
    public final BottomSheetDialog sheet;
    public final LayoutInflater inflater;
    public final int kind;

    public DialogActionListener(FacebookClickListener listener, BottomSheetDialog sheet, LayoutInflater inflater, int kind) {
        this.listener = listener;
        this.sheet = sheet;
        this.inflater = inflater;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The sheet goes first, so the two are never shown together.
        sheet.dismiss();
        // The parent is null because the AlertDialog supplies the container, so the XML root's
        // layout_* params are not applied.
        View layout = inflater.inflate(R.layout.alert_dialoge, null);
        // The alert uses the CustomAlertDialog theme. It is built with create() rather than
        // show(), so the OK image's handler can close this exact instance before it appears.
        Dialog alert = new AlertDialog.Builder(listener.facebook, R.style.CustomAlertDialog).setView(layout).create();
        ((ImageView) layout.findViewById(R.id.okbtn)).setOnClickListener(v -> alert.dismiss());
        alert.show();
    }
}
