/*
 * The success counterpart of FormLoadFailureListener; it receives the LoadedConsentForm itself.
 */
package ads.config;

import consent.LoadedConsentForm;

/**
 * Single-method callback handed the loaded consent form, so a lambda can implement it.
 */
public interface FormLoadSuccessListener {
    void onFormLoadSuccess(LoadedConsentForm form);
}
