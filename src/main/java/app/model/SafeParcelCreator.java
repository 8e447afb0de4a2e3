/*
 * Rebuilds one of two models from a parcel; kind decides both how field 2 is read and which class
 * is made.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of the SafeParcel models: kind 24 StringPairParcel (name, value),
 * kind 25 NamedCountParcel (name, count). Reads what Play services' SafeParcelWriter wrote: an object
 * header, then fields 1 and 2, each with its id and size (in the header's upper half, or in the next int
 * when that half is 0xFFFF); unknown fields are skipped.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The object header is read but not checked.
        parcel.readInt();
        // The next int is the payload length; adding the position just after it gives the offset
        // where this object ends.
        int end = parcel.readInt() + parcel.dataPosition();
        String name = null;
        String value = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            // For example, header 0x00080001 is field 1 with 8 bytes, while 0xFFFF0002 is field 2
            // whose size sits in the following int.
            int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
            int next = parcel.dataPosition() + size;
            if (id == 1) {
                name = parcel.readString();
            } else if (id == 2 && kind == 24) {
                value = parcel.readString();
            } else if (id == 2) {
                count = parcel.readInt();
            }
            // Seeking to the recorded end skips both padding the branch left unread and unknown
            // fields; fields never seen stay null or 0.
            parcel.setDataPosition(next);
        }
        return kind == 24 ? new StringPairParcel(name, value) : new NamedCountParcel(name, count);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 24 ? new StringPairParcel[size] : new NamedCountParcel[size];
    }
}
