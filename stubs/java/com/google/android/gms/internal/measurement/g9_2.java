package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement flags class under its shrunk name: flag a and its default
// value (b()).
public final class g9_2 implements f9_2 {
    public static final g9_2 a = new g9_2(Boolean.FALSE);

    public final Object value;

    public g9_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
