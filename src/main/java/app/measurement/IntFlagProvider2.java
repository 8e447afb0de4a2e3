package app.measurement;

import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m7_2;

import java.util.List;

public final class IntFlagProvider2 implements FlagSource {
    public static final IntFlagProvider2 INSTANCE = new IntFlagProvider2();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is loaded before the flag is read.
        List list = FlagRegistry.flags;
        ((m7_2) k7_2.z.zza()).getClass();
        // Narrows the stored long to int, so values beyond int range wrap: 4294967297 becomes 1.
        return Integer.valueOf((int) ((long) ((Long) m7_2.C.b()).longValue()));
    }
}
