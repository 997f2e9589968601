/*
 * A menu item offered as a combo choice, with its ids, a default price and optional per-type
 * prices, selection and visibility flags, and an additional price that is transient and so left
 * out of serialization.
 */
package com.dorrifen.sdk.models;

import com.dorrifen.sdk.models.items.Item;

import java.util.Map;

/**
 * A menu item offered in a combo group, at one of its price levels.
 */
public class ComboItem {

    private long menuItemId;
    private Item menuItem;
    private long menuItemPriceLevelId;
    private int price;
    private Map<PriceConfiguration.Type, Integer> prices;
    /**
     * Being transient keeps it out of Java and Gson serialization; it is filled only through
     * setAdditionalPrice.
     */
    private transient int additionalPrice;
    private boolean checked;
    private boolean visible = true;
    private boolean disabled;

    public long getMenuItemId() {
        return menuItemId;
    }

    public Item getMenuItem() {
        return menuItem;
    }

    public long getMenuItemPriceLevelId() {
        return menuItemPriceLevelId;
    }

    public int getPrice(PriceConfiguration.Type priceType) {
        // Uses the per-type price when the map has one for priceType, else the default price.
        return PriceConfiguration.getPrice(prices, priceType, price);
    }

    public int getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(int additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
