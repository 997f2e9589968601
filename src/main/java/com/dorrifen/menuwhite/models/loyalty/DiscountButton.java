/*
 * An unchanging model of one loyalty button: an int type, a title and an icon. The type codes come
 * from the shared Companion instance, whose getters return 0, 1 and 2 for use credit, collect
 * points and enter promo code.
 */
package com.dorrifen.menuwhite.models.loyalty;

import android.graphics.drawable.Drawable;

/**
 * One of the loyalty actions offered in a row of buttons.
 */
public class DiscountButton {

    /**
     * A single instance shared through this static field; its getters hold the type codes.
     */
    public static final Companion Companion = new Companion();

    private final int type;
    private final String title;
    private final Drawable icon;

    public DiscountButton(int type, String title, Drawable icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * The button types.
     */
    public static final class Companion {

        public int getBUTTON_USE_CREDIT() {
            return 0;
        }

        public int getBUTTON_COLLECT_POINTS() {
            return 1;
        }

        public int getBUTTON_ENTER_PROMO_CODE() {
            return 2;
        }
    }
}
