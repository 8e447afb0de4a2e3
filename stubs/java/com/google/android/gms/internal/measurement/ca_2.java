package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement internal class under its shrunk name: z.y supplies its
// flags holder (ea).
public final class ca_2 {
    public static final ca_2 z = new ca_2();

    public final t9_2 y = new t9_2(new ea(null));
}
