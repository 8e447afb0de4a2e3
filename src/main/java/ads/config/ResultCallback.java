package ads.config;

import consent.ConsentError;

/**
 * Single-method callback handed a result value, so a lambda can implement it.
 */
public interface ResultCallback {
    void onResult(ConsentError result);
}
