package ads.config;

import com.google.android.gms.internal.ads.nt0;

/**
 * Single-method callback handed the error of a consent form that could not be loaded, so a lambda can implement it.
 */
public interface FormLoadFailureListener {
    void onFormLoadFailure(nt0 error);
}
