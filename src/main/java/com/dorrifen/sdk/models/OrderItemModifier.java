/*
 * A Modifier that can be parcelled and copied, with all parcel reading and writing handed to
 * Modifier's own constructor and writeToParcel. Its getPrice returns the inherited price field
 * whatever price type is passed.
 */
package com.dorrifen.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItemModifier extends Modifier implements Parcelable
{

    public OrderItemModifier(){}

    public OrderItemModifier(Parcel in)  {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest,flags);
    }

    public OrderItemModifier(OrderItemModifier orderItemModifier)
    {
        super(orderItemModifier);
    }


    /**
     * Rebuilds instances through the Parcel constructor, so the fields come back in the order the
     * parent class reads them.
     */
    public static final Creator<OrderItemModifier> CREATOR = new Creator<OrderItemModifier>() {
        @Override
        public OrderItemModifier createFromParcel(Parcel source) {

            return new OrderItemModifier(source);
        }

        @Override
        public OrderItemModifier[] newArray(int size) {
            return new OrderItemModifier[size];
        }
    };

    public int getPrice(PriceConfiguration.Type priceType)
    {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source){

    }
}
