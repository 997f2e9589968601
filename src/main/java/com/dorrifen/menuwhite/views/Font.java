/*
 * Pairs each app font with a system font family name and a Typeface style constant, exposed
 * through getters.
 */
package com.dorrifen.menuwhite.views;

import android.graphics.Typeface;

/**
 * The app's fonts, from the system's sans-serif family.
 */
public enum Font {
    BODY_SEMIBOLD("sans-serif-medium", Typeface.NORMAL),
    BODY_BOLD("sans-serif", Typeface.BOLD);

    private final String family;
    /**
     * One of the Typeface style constants, such as NORMAL or BOLD.
     */
    private final int style;

    Font(String family, int style) {
        this.family = family;
        this.style = style;
    }

    public String getFamily() {
        return family;
    }

    public int getStyle() {
        return style;
    }
}
