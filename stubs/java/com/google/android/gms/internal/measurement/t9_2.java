package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement internal class under its shrunk name: the supplier of a
// flags holder (zza()); b() reads it. The app.measurement flag providers use it.
public final class t9_2 {
    public static final t9_2 z = new t9_2(new v9_2(null));

    public final Object flags;

    public t9_2(Object flags) {
        this.flags = flags;
    }

    public Object zza() {
        return flags;
    }

    public static Object b() {
        return z.zza();
    }
}
