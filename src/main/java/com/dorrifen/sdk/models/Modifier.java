/*
 * An item option with a default price, optional per-type prices, calories, allergens, an image and
 * selection, disabled and visibility flags. It can be copied, or parcelled, with the Parcel
 * constructor reading fields in the exact order writeToParcel writes them. The per-type price map
 * is not parcelled, so after a round trip getPrice returns the default price for every type.
 */
package com.dorrifen.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An option added to an item, such as a sauce. Prices are in the currency's minor unit.
 */
public class Modifier implements Parcelable {

    private long id;
    private String name;
    protected int price;
    private Map<PriceConfiguration.Type, Integer> prices;
    private Integer calories;
    /**
     * Maps the JSON key allergens onto the field whose name is spelled alergens.
     */
    @SerializedName("allergens")
    private List<Allergen> alergens;
    private Image image;
    private boolean selected;
    private boolean disabled;
    private boolean visible = true;

    public Modifier() {
    }

    /**
     * Shallow copy: the prices map, allergen list and image are shared with the source, not
     * duplicated.
     */
    public Modifier(Modifier modifier) {
        id = modifier.id;
        name = modifier.name;
        price = modifier.price;
        prices = modifier.prices;
        calories = modifier.calories;
        alergens = modifier.alergens;
        image = modifier.image;
        selected = modifier.selected;
        disabled = modifier.disabled;
        visible = modifier.visible;
    }

    /**
     * Reads must follow the write order exactly; a change to either side must be mirrored in the
     * other.
     */
    protected Modifier(Parcel in) {
        id = in.readLong();
        name = in.readString();
        price = in.readInt();
        // readValue restores a null calories value, which readInt could not.
        calories = (Integer) in.readValue(Integer.class.getClassLoader());
        alergens = new ArrayList<>();
        in.readList(alergens, Allergen.class.getClassLoader());
        String thumbnail = in.readString();
        // Rebuilds the image from its thumbnail alone; a null thumbnail gives no image, so an
        // image whose thumbnail is null also comes back as null.
        image = thumbnail != null ? new Image(thumbnail) : null;
        selected = in.readByte() != 0;
        disabled = in.readByte() != 0;
        visible = in.readByte() != 0;
    }

    /**
     * Writes the price of the order, not the per-type prices of the menu.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeValue(calories);
        dest.writeList(alergens);
        dest.writeString(image != null ? image.getThumbnailSmall() : null);
        // Booleans travel as single bytes and are read back as true when non-zero.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getPrice(PriceConfiguration.Type priceType) {
        return PriceConfiguration.getPrice(prices, priceType, price);
    }

    public Integer getCalories() {
        return calories;
    }

    public List<Allergen> getAlergens() {
        return alergens;
    }

    public Image getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
