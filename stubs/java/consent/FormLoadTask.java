package consent;

import android.content.Context;


import ads.config.FormLoadFailureListener;
import ads.config.FormLoadSuccessListener;

/**
 * Stand-in for the consent SDK's form load.
 * Builds the loaded form on the main thread and hands it to the success listener.
 */
public final class FormLoadTask {
    private final ConsentComponent component;
    private final ConsentFormData formData;

    public FormLoadTask(ConsentComponent component, ConsentFormData formData) {
        this.component = component;
        this.formData = formData;
    }

    public void load(FormLoadSuccessListener onLoaded, FormLoadFailureListener onError) {
        // The failure listener is never called here, whereas UMP's loadConsentForm can report a
        // FormError.
        MainThread.handler.post(() -> {
            Context context = component.application;
            LoadedConsentForm form = new LoadedConsentForm(component, new FormView(context, component.consentInfo));
            onLoaded.onFormLoadSuccess(form);
        });
    }
}
