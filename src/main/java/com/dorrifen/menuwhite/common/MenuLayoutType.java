/*
 * Declares a layout-type enum with its two constants, V1 and V2.
 */
package com.dorrifen.menuwhite.common;

public enum MenuLayoutType {
    V1,
    V2,
}
