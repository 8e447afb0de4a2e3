/*
 * Wraps an AndroidX AlertDialog.Builder. setView chains onto that builder, and create builds the
 * dialog and keeps it in the dialog field so later handlers can dismiss that same instance.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert-dialog builder that keeps the dialog it created, so its OK button can dismiss it.
 */
public final class AlertBuilder {

    public final AlertDialog.Builder builder;
    /**
     * Null until create runs; each create call replaces it with a new dialog.
     */
    public AlertDialog dialog;

    public AlertBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public AlertBuilder(Context context, int themeResId) {
        this.builder = new AlertDialog.Builder(context, themeResId);
    }

    public final AlertBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public final AlertDialog create() {
        dialog = builder.create();
        return dialog;
    }
}
