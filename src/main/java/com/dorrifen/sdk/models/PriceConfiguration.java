package com.dorrifen.sdk.models;

import java.util.Map;

/**
 * Price configuration of a venue: which of an item's prices applies.
 */
public class PriceConfiguration {

    public enum Type {
        DINE_IN,
        TAKE_AWAY,
        DELIVERY
    }

    /**
     * @return the price given for this type, else the default price
     */
    public static int getPrice(Map<Type, Integer> prices, Type type, int price) {
        Integer typePrice = prices != null && type != null ? prices.get(type) : null;
        return typePrice != null ? typePrice : price;
    }
}
