/*
 * The failure half of a pair with FormLoadSuccessListener; each takes one outcome of loading a
 * consent form.
 */
package ads.config;

import consent.ConsentError;

/**
 * Single-method callback handed the error of a consent form that could not be loaded, so a lambda can implement it.
 */
public interface FormLoadFailureListener {
    void onFormLoadFailure(ConsentError error);
}
