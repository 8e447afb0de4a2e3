/*
 * Abstract Parcelable base whose describeContents always returns 0, meaning the parcel holds no
 * file descriptors.
 */
package app.parcel;

import android.os.Parcelable;

/**
 * A parcelable written in the SafeParcel layout (a header, then each field with its id and size).
 */
public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
