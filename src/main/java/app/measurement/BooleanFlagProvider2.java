package app.measurement;

import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.g9_2;

import java.util.List;

/**
 * Stateless singleton; get() reads the flag on every call, unboxes the Boolean and returns it
 * boxed again.
 */
public final class BooleanFlagProvider2 implements FlagSource {
    public static final BooleanFlagProvider2 INSTANCE = new BooleanFlagProvider2();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is loaded before the flag is read.
        List list = FlagRegistry.flags;
        ((g9_2) ((f9_2) e9_2.z.y.zza())).getClass();
        return ((Boolean) g9_2.a.b()).booleanValue();
    }
}
