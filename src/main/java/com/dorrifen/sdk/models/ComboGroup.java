package com.dorrifen.sdk.models;

import java.util.List;

/**
 * One choice of a combo meal, such as its main or its side.
 */
public class ComboGroup {

    private long id;
    private ComboGroupType type;
    private List<ComboItem> comboItems;
    private transient int minimalGroupPrice;

    public long getId() {
        return id;
    }

    public ComboGroupType getType() {
        return type;
    }

    public List<ComboItem> getComboItems() {
        return comboItems;
    }

    public void setMinimalGroupPrice(int minimalGroupPrice) {
        this.minimalGroupPrice = minimalGroupPrice;
    }

    /**
     * The price type is already applied when the price is set.
     */
    public int getMinimalGroupPrice(PriceConfiguration.Type priceType) {
        return minimalGroupPrice;
    }
}
