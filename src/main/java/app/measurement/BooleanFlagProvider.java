package app.measurement;

import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.v9_2;

import java.util.List;

/**
 * Holds no state; every get() reads the flag again instead of keeping an earlier value.
 */
public final class BooleanFlagProvider implements FlagSource {
    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is loaded before the flag is read.
        List list = FlagRegistry.flags;
        ((v9_2) t9_2.z.zza()).getClass();
        return ((Boolean) v9_2.c.b()).booleanValue();
    }
}
