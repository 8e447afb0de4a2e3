package ads.config;

import com.google.android.gms.internal.ads.nt0;

/**
 * Single-method callback handed a result value, so a lambda can implement it.
 */
public interface ResultCallback {
    void onResult(nt0 result);
}
