package app.measurement;

import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.ea;

import java.util.List;

/**
 * Stateless singleton; get() reads the flag on every call and returns the unboxed Boolean boxed
 * again.
 */
public final class BooleanFlagProvider3 implements FlagSource {
    public static final BooleanFlagProvider3 INSTANCE = new BooleanFlagProvider3();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is loaded before the flag is read.
        List list = FlagRegistry.flags;
        ((ea) ((da_2) ca_2.z.y.zza())).getClass();
        return ((Boolean) ea.a.b()).booleanValue();
    }
}
