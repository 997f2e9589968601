/*
 * Carries one line of an unpaid ticket, a name and a quantity, across Android components as a
 * Parcel. CREATOR rebuilds it by reading the fields in the order writeToParcel writes them.
 */
package com.dorrifen.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UnpaidItem implements Parcelable {

    private String name;
    private int quantity;

    /**
     * @param withQuantity puts the quantity before the name, as in "2x Soup"
     */
    public String getName(boolean withQuantity) {
        // The int is concatenated as text, so a quantity of 0 still prints "0x " before the name.
        return withQuantity ? quantity + "x " + name : name;
    }

    /**
     * Reads the string and then the int, matching writeToParcel; changing the order on either side
     * alone would misread the parcel.
     */
    protected UnpaidItem(Parcel in) {
        name = in.readString();
        quantity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UnpaidItem> CREATOR = new Creator<UnpaidItem>() {
        @Override
        public UnpaidItem createFromParcel(Parcel source) {
            return new UnpaidItem(source);
        }

        @Override
        public UnpaidItem[] newArray(int size) {
            return new UnpaidItem[size];
        }
    };
}
