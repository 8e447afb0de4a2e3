/*
 * Finds the consent_message TextView inside the stored FormView and sets its fixed string
 * resource; calling render again gives the same result.
 */
package app.handlers;

import android.widget.TextView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import consent.FormView;

/**
 * Puts the consent form's text into its view.
 */
public final class ConsentFormRenderer {
    private final FormView view;

    public ConsentFormRenderer(FormView view) {
        this.view = view;
    }

    public void render() {
        ((TextView) view.findViewById(R.id.consent_message)).setText(R.string.consent_message);
    }
}
