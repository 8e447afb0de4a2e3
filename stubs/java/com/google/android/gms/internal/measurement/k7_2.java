package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement internal class under its shrunk name: z supplies the m7_2
// flags holder.
public final class k7_2 {
    public static final t9_2 z = new t9_2(new m7_2(null));

    private k7_2() {
    }
}
