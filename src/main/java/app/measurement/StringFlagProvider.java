package app.measurement;

import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m7_2;

import java.util.List;

/**
 * Stateless singleton; get() returns the string flag as stored, and the cast fails for any other
 * type.
 */
public final class StringFlagProvider implements FlagSource {
    public static final StringFlagProvider INSTANCE = new StringFlagProvider();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is loaded before the flag is read.
        List list = FlagRegistry.flags;
        ((m7_2) k7_2.z.zza()).getClass();
        return (String) m7_2.K.b();
    }
}
