/*
 * Parcelable model of an unpaid ticket: its id, total and due amounts, its UnpaidItem array, and
 * whether it can be paid, with Gson mapping can_be_paid from JSON. CREATOR calls the Parcel
 * constructor, which mirrors writeToParcel field by field, so a ticket sent through a Bundle comes
 * back with the same values.
 */
package com.dorrifen.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnpaidTicket implements Parcelable
{
    private long id;
    private float total;
    private float due;

    private UnpaidItem[] items;

    @SerializedName("can_be_paid")
    private boolean canBePaid;

    public UnpaidTicket()
    {
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public float getTotal()
    {
        return total;
    }

    public void setTotal(float total)
    {
        this.total = total;
    }

    public float getDue()
    {
        return due;
    }

    public void setDue(float due)
    {
        this.due = due;
    }

    public UnpaidItem[] getItems()
    {
        return items;
    }

    public void setItems(UnpaidItem[] items)
    {
        this.items = items;
    }

    public boolean isCanBePaid()
    {
        return canBePaid;
    }

    public void setCanBePaid(boolean canBePaid)
    {
        this.canBePaid = canBePaid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes go in the order id, total, due, items, canBePaid. The Parcel constructor
        // reads the fields in that same order, so any change to either side must be made on both.
        dest.writeLong(this.id);
        dest.writeFloat(this.total);
        dest.writeFloat(this.due);
        // Each item is written through its own writeToParcel; the read side needs
        // UnpaidItem.CREATOR to rebuild them, and a null array comes back as null.
        dest.writeTypedArray(this.items, flags);
        // The boolean goes out as one byte, 1 or 0; the read side treats any non-zero byte as
        // true.
        dest.writeByte((byte) (this.canBePaid ? 1 : 0));
    }

    protected UnpaidTicket(Parcel in) {
        this.id = in.readLong();
        this.total = in.readFloat();
        this.due = in.readFloat();
        this.items = in.createTypedArray(UnpaidItem.CREATOR);
        this.canBePaid = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UnpaidTicket> CREATOR = new Parcelable.Creator<UnpaidTicket>() {
        @Override
        public UnpaidTicket createFromParcel(Parcel source) {
            return new UnpaidTicket(source);
        }

        @Override
        public UnpaidTicket[] newArray(int size) {
            return new UnpaidTicket[size];
        }
    };
}
