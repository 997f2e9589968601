/*
 * A price level's id, name, calories, default and per-type prices, selection flag, visibility and
 * active state.
 */
package com.dorrifen.sdk.models;

import java.util.Map;

/**
 * A price variant of an item, such as a size. Prices are in the currency's minor unit.
 */
public class PriceLevel {

    private long id;
    private String name;
    private Integer calories;
    protected int price;
    private Map<PriceConfiguration.Type, Integer> prices;
    private boolean selected;
    private boolean visible = true;
    /**
     * Starts as ACTIVE and visible, and keeps these values when the data omits them.
     */
    private State state = State.ACTIVE;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getCalories() {
        return calories;
    }

    public int getPrice(PriceConfiguration.Type priceType) {
        // Falls back to the default price when priceType is null or has no entry of its own.
        return PriceConfiguration.getPrice(prices, priceType, price);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public State getState() {
        return state;
    }
}
