package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

/**
 * Stand-in for the consent SDK's form (a web page from the consent service there; a plain view here).
 * The consent form's view: the message and the two answers. Either answer is stored as obtained (3), with
 * consent_type 1 for consent and 2 for no consent, and closes the form.
 */
public final class FormView extends LinearLayout {
    public final app.handlers.ConsentFormRenderer bridge;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    LoadedConsentForm form;
    private final ConsentState info;

    public FormView(Context context, ConsentState info) {
        super(context);
        this.info = info;
        LayoutInflater.from(context).inflate(R.layout.consent_form, this, true);
        this.bridge = new app.handlers.ConsentFormRenderer(this);
        findViewById(R.id.btn_consent).setOnClickListener(v -> answer(1));
        findViewById(R.id.btn_no_consent).setOnClickListener(v -> answer(2));
    }

    void answer(int consentType) {
        info.storage.preferences.edit().putInt("consent_status", 3).putInt("consent_type", consentType).apply();
        dispatchEvent("UMP_messageDismissed", String.valueOf(consentType));
        if (form != null) {
            form.dismiss();
        }
    }

    public void dispatchEvent(String event, String args) {
        Log.d("ConsentForm", event + " " + args);
    }
}
