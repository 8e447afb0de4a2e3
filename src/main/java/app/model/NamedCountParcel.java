/*
 * Carries a name and a count across a Parcel in the safe-parcel format, with the name as field 1
 * and the count as field 2; CREATOR comes from SafeParcelCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelBase;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedCountParcel extends SafeParcelBase {
    public static final Parcelable.Creator<NamedCountParcel> CREATOR = new SafeParcelCreator(25);
    public final int count;
    public final String name;

    public NamedCountParcel(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header start offset is kept so finishObjectHeader can record the written length.
        // Passing false leaves a null name out rather than writing a null entry.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.name, false);
        SafeParcelWriter.writeInt(dest, 2, this.count);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
