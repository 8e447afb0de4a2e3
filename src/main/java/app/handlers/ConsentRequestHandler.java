/*
 * Handles the outcome of loading a consent form for the Splacescreen activity and decides what
 * happens next. On success it reads the stored consent status under the consent state's lock.
 * Status 2 shows the loaded form in a full-screen dialog, and any other status starts ads. The
 * ConsentStatusChecker created here is the fallback when showing fails, and it is also handed to
 * the form as its dismiss listener.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import app.download.UiThreadRunnable;
import app.settings.AppSettings;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;

import ads.config.FormLoadFailureListener;
import ads.config.FormLoadSuccessListener;
import consent.ConsentError;
import consent.ConsentState;
import consent.FormLifecycleCallbacks;
import consent.FormTask;
import consent.FormView;
import consent.LoadedConsentForm;
import consent.MainThread;

/**
 * Drives consent on the splash screen. It requests the form again when it fails to load, shows it when
 * consent_status is 2, and otherwise goes straight to ads.
 */
public final class ConsentRequestHandler implements FormLoadFailureListener, FormLoadSuccessListener {

    /**
     * The activity that owns the consent flow; both this class and ConsentStatusChecker reach its
     * consentInformation and form requests through this field.
     */
    public final Splacescreen splash;

    public ConsentRequestHandler(Splacescreen activity) {
        this.splash = activity;
    }

    @Override
    public void onFormLoadFailure(ConsentError error) {
        // Retries without a limit or a delay: every failure asks the activity for another form,
        // whatever the error is.
        splash.requestConsentForm();
    }

    public void scheduleConsentCheck() {
        // The no-argument Handler posts to the Looper of the calling thread, so that thread must
        // have one; the task runs after 2000 ms.
        new Handler().postDelayed(new UiThreadRunnable(this, 24), 2000L);
    }

    @Override
    public void onFormLoadSuccess(LoadedConsentForm form) {
        Splacescreen activity = splash;
        ConsentState info = activity.consentInformation;
        boolean consentRequired = false;
        // infoUpdated is read under info.lock; while it is false the stored status is ignored and
        // consentStatus stays 0, which leads to ads.
        synchronized (info.lock) {
            consentRequired = info.infoUpdated;
        }
        int consentStatus = 0;
        if (consentRequired) {
            consentStatus = info.storage.preferences.getInt("consent_status", 0);
        }

        if (consentStatus == 2) {
            AppSettings.putBoolean(splash.getApplicationContext(), "IABTCF_gdprApplies", true);

            ConsentStatusChecker checker = new ConsentStatusChecker(this);

            Handler handler = MainThread.handler;
            // Showing must happen on the main thread; on any other thread this throws before the
            // form is marked as shown.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // shown can flip only once, so a second show attempt skips the dialog and lets the
            // checker choose between ads and a new form request.
            if (!form.shown.compareAndSet(false, true)) {
                String err = form.privacyOptionsForm ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.";
                new ConsentError(3, err).build();
                checker.checkConsentAndProceed();
                return;
            }

            FormView formView = form.formView;
            ConsentFormRenderer bridge = formView.bridge;
            FormTask runnable = new FormTask(bridge, 0);
            formView.uiHandler.post(runnable);


            // The lifecycle callbacks are registered with the application and also stored on the
            // form, and the activity is recorded before the dialog is built.
            FormLifecycleCallbacks lce = new FormLifecycleCallbacks(form, activity);
            form.application.registerActivityLifecycleCallbacks(lce);
            form.lifecycleCallbacks.set(lce);

            form.activityHolder.activity = activity;

            // A translucent, title-less dialog hosts the form view, and because it is not
            // cancelable the back key cannot close it.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.formView);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            if (window == null) {
                new ConsentError(3, "Activity with null windows is passed in.").build();
                checker.checkConsentAndProceed();
                return;
            }

            // MATCH_PARENT for width and height, so the form fills the window.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

            // The checker is stored as the form's dismiss listener before the dialog is shown, and
            // the dialog is recorded on the form only after show() returns.
            form.dismissListener.set(checker);
            dialog.show();
            form.dialog = dialog;


            // The presented event is dispatched to the form view only once the dialog is on
            // screen.
            form.formView.dispatchEvent("UMP_messagePresented", "");


        } else {
            Splacescreen.initAdsAndProceed(activity);
        }
    }

}
