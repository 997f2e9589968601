/*
 * Parcelable holder for an array of day numbers and a TimeM, both marked @Expose so Gson includes
 * them when it filters on that annotation.
 */
package com.dorrifen.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ServingOptions implements Parcelable
{
    @Expose
    private int[] days;

    @Expose
    private TimeM timeM;

    public int[] getDays()
    {
        return days;
    }

    public void setDays(int[] days)
    {
        this.days = days;
    }

    public TimeM getTimeM()
    {
        return timeM;
    }

    public void setTimeM(TimeM timeM)
    {
        this.timeM = timeM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Days are written before timeM, and the Parcel constructor reads them back in that order,
        // so both sides must change together; a null days array comes back as null.
        dest.writeIntArray(this.days);
        dest.writeParcelable(this.timeM, flags);
    }

    public ServingOptions() {
    }

    protected ServingOptions(Parcel in) {
        this.days = in.createIntArray();
        this.timeM = in.readParcelable(TimeM.class.getClassLoader());
    }

    public static final Parcelable.Creator<ServingOptions> CREATOR = new Parcelable.Creator<ServingOptions>() {
        @Override
        public ServingOptions createFromParcel(Parcel source) {
            return new ServingOptions(source);
        }

        @Override
        public ServingOptions[] newArray(int size) {
            return new ServingOptions[size];
        }
    };
}
