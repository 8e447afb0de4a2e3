package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement flags class under its shrunk name: flag a and its default
// value (b()).
public final class ea implements da_2 {
    public static final ea a = new ea(Boolean.FALSE);

    public final Object value;

    public ea(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
