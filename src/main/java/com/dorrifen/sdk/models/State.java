/*
 * Whether an entry, such as a price level, is active or inactive.
 */
package com.dorrifen.sdk.models;

public enum State {
    ACTIVE,
    INACTIVE
}
