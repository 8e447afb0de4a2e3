package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement internal class under its shrunk name: z.y supplies its
// flags holder (g9_2).
public final class e9_2 {
    public static final e9_2 z = new e9_2();

    public final t9_2 y = new t9_2(new g9_2(null));
}
