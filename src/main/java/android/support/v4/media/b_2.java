package android.support.v4.media;

import android.widget.TextView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import consent.FormView;

/**
 * Puts the consent form's text into its view.
 */
public final class b_2 {
    private final FormView view;

    public b_2(FormView view) {
        this.view = view;
    }

    public void render() {
        ((TextView) view.findViewById(R.id.consent_message)).setText(R.string.consent_message);
    }
}
