/*
 * A PriceLevel whose price stays the same for every requested price type.
 */
package com.dorrifen.sdk.models;

/**
 * Price variant object
 */

public class OrderPriceLevel extends PriceLevel {

    public int getPrice(PriceConfiguration.Type priceType) {
        return price;
    }

}
