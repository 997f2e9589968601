/*
 * Maps a Font to a Typeface by family name and style; an unknown family name falls back to the
 * default.
 */
package com.dorrifen.menuwhite.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.dorrifen.menuwhite.views.Font;

public class TypefaceProvider {

    public static Typeface getTypeFace(Context context, Font font) {
        return Typeface.create(font.getFamily(), font.getStyle());
    }
}
