/*
 * Loads the app's icons, each from its own fixed drawable id, through ContextCompat so the
 * context's theme applies on all API levels.
 */
package com.dorrifen.menuwhite.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dorrifen.menuwhite.R;

/**
 * The app's icons.
 */
public class DrawablesUtil {

    public static Drawable iconDisclosure16(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_disclosure_16);
    }

    /**
     * The 32 variant is a separate resource, not iconBarCode scaled.
     */
    public static Drawable iconBarCode32(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_bar_code_32);
    }

    public static Drawable iconBarCode(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_bar_code);
    }

    /**
     * Loads icon_barcode, a different resource from iconBarCode's icon_bar_code.
     */
    public static Drawable getBarcode(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_barcode);
    }

    public static Drawable iconCoin(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_coin);
    }

    public static Drawable getIconPromotion(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_promotion);
    }

    public static Drawable getIconCash(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_cash);
    }
}
