package app.measurement;

import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m7_2;

import java.util.List;

/**
 * Stateless singleton for one long flag; get() reads it on every call and returns it boxed.
 */
public final class LongFlagProvider1 implements FlagSource {
    public static final LongFlagProvider1 INSTANCE = new LongFlagProvider1();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is loaded before the flag is read.
        List list = FlagRegistry.flags;
        ((m7_2) k7_2.z.zza()).getClass();
        return ((Long) m7_2.p.b()).longValue();
    }
}
