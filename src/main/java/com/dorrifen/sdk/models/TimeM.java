/*
 * A from and to span of two ints that Android can parcel; writeToParcel and the Parcel constructor
 * keep the same order, from then to, and CREATOR rebuilds instances.
 */
package com.dorrifen.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A serving time span in minutes from midnight.
 */
public class TimeM implements Parcelable {

    private int from;
    private int to;

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    protected TimeM(Parcel in) {
        from = in.readInt();
        to = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(from);
        dest.writeInt(to);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate the object from a parcel.
     */
    public static final Creator<TimeM> CREATOR = new Creator<TimeM>() {
        @Override
        public TimeM createFromParcel(Parcel source) {
            return new TimeM(source);
        }

        @Override
        public TimeM[] newArray(int size) {
            return new TimeM[size];
        }
    };
}
