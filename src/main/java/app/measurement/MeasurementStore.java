/*
 * Opens the measurement SharedPreferences file in private mode through the stored Context, asking
 * the Context again on each call instead of keeping the instance.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The measurement preferences (app.prefs.PreferenceValue reads and writes its value there).
 */
public class MeasurementStore {
    public final Context context;

    public MeasurementStore(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
