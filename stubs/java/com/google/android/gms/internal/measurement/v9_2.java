package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement flags class under its shrunk name: flag c and its default
// value (b()); the server-side value is not fetched.
public final class v9_2 {
    public static final v9_2 c = new v9_2(Boolean.FALSE);

    public final Object value;

    public v9_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
