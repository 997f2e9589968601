/*
 * Reads the app's colour resources as packed ARGB ints through ContextCompat, which applies the
 * context's theme on every API level. Qualifiers of the context's configuration, such as night
 * mode, choose the values.
 */
package com.dorrifen.menuwhite.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorrifen.menuwhite.R;

/**
 * The brand's colours.
 */
public class ResourceManager {

    public static int getSystemSuccess(Context context) {
        return ContextCompat.getColor(context, R.color.system_success);
    }

    /**
     * Used both as the page background of the rewards lists and as the text colour of the loyalty
     * buttons.
     */
    public static int getBackgroundDefault(Context context) {
        return ContextCompat.getColor(context, R.color.background_default);
    }

    public static int getBackgroundPopup(Context context) {
        return ContextCompat.getColor(context, R.color.background_popup);
    }

    public static int getLineDark10(Context context) {
        return ContextCompat.getColor(context, R.color.line_dark_10);
    }

    public static int getButtonDefault(Context context) {
        return ContextCompat.getColor(context, R.color.button_default);
    }

    public static int getFontDefaultColor60(Context context) {
        return ContextCompat.getColor(context, R.color.font_default_color_60);
    }

    public static int getAccentDefault(Context context) {
        return ContextCompat.getColor(context, R.color.accent_default);
    }
}
