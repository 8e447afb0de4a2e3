/*
 * Holds an immutable path and name pair and carries it through parcels. writeToParcel writes
 * filePath and then name, and the Parcel constructor reads them back in that same order, so the
 * two must always change together.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One status file of the granted WhatsApp / WhatsApp Business folder: its document URI string and
 * its display name. Parcelable, because the status grid hands its whole list to the preview screen.
 */
public class Businessmodel implements Parcelable {
    private final String filePath;
    private final String name;

    public Businessmodel(String filePath, String name) {
        this.filePath = filePath;
        this.name = name;
    }

    protected Businessmodel(Parcel in) {
        this.filePath = in.readString();
        this.name = in.readString();
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Gives only the path, so anything that prints the object shows the URI string.
        return filePath;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(name);
    }

    /**
     * The static CREATOR is what Android looks up to rebuild instances, and arrays through
     * newArray.
     */
    public static final Creator<Businessmodel> CREATOR = new Creator<Businessmodel>() {
        @Override
        public Businessmodel createFromParcel(Parcel in) {
            return new Businessmodel(in);
        }

        @Override
        public Businessmodel[] newArray(int size) {
            return new Businessmodel[size];
        }
    };
}
