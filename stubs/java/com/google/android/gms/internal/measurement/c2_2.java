package com.google.android.gms.internal.measurement;

// Stand-in for a Google measurement config message under its shrunk name; q() is its count of
// entries (none here).
public final class c2_2 {
    public int q() {
        return 0;
    }
}
