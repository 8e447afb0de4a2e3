package com.google.android.gms.internal.measurement;

import android.os.Parcel;

// Stand-in for Google Play services' SafeParcelWriter under its shrunk name: x begins an object,
// r and o write a String and an int field, R finishes the object. Each header is an int whose low
// 16 bits are the id, followed by the size of what follows.
public final class m3_2 {
    private m3_2() {
    }

    public static int x(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void r(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = x(id, parcel);
        parcel.writeString(value);
        R(start, parcel);
    }

    public static void o(Parcel parcel, int id, int value) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(4);
        parcel.writeInt(value);
    }

    public static void R(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
