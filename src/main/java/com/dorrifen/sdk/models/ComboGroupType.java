/*
 * The role of a combo group: its main item or a side.
 */
package com.dorrifen.sdk.models;

public enum ComboGroupType {
    MAIN,
    SIDE
}
