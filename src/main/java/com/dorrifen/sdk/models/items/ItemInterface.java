package com.dorrifen.sdk.models.items;

/**
 * What every entry of a menu has.
 */
public interface ItemInterface {

    long getId();

    boolean isServed();
}
