package ads.config;

import common.FailureStatus;

/**
 * Single-method callback handed a FailureStatus, so a lambda can implement it.
 */
public interface StatusCallback {
    void onFailure(FailureStatus status);
}
