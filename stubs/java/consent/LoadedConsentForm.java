package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.handlers.ConsentStatusChecker;

/**
 * Stand-in for the consent SDK's loaded form (ConsentForm).
 * A loaded consent form: shown at most once, in a dialog over the activity that showed it; on an answer the dismiss
 * listener decides what comes next.
 */
public final class LoadedConsentForm {
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public boolean privacyOptionsForm;
    public final FormView formView;
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentStatusChecker> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public LoadedConsentForm(ConsentComponent component, FormView formView) {
        this.application = component.application;
        this.formView = formView;
        formView.form = this;
    }

    /**
     * The user answered: the dialog closes and the dismiss listener checks the stored status.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
        ConsentStatusChecker listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.checkConsentAndProceed();
        }
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
