package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement flags class under its shrunk name: the long flags A, C, g, p,
// u and the string flag K with their default values (b()); server-side values are not fetched.
public final class m7_2 {
    public static final m7_2 A = new m7_2(0L);
    public static final m7_2 C = new m7_2(0L);
    public static final m7_2 g = new m7_2(0L);
    public static final m7_2 p = new m7_2(0L);
    public static final m7_2 u = new m7_2(0L);
    public static final m7_2 K = new m7_2("");

    public final Object value;

    public m7_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
