/*
 * Carries a name and a value string across a Parcel in the safe-parcel format, as fields 1 and 2;
 * CREATOR comes from SafeParcelCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelBase;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcel extends SafeParcelBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new SafeParcelCreator(24);
    public final String name;
    public final String value;

    public StringPairParcel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The start offset lets finishObjectHeader record the written length, and the false flags
        // omit a null name or value rather than writing a null entry.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.name, false);
        SafeParcelWriter.writeString(dest, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
