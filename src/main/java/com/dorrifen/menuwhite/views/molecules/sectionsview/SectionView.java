package com.dorrifen.menuwhite.views.molecules.sectionsview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.dorrifen.menuwhite.views.elements.textviews.MenuTextView;
import com.dorrifen.menuwhite.views.molecules.TitledView;

/**
 * A section's bold title over its description; the title turns red while in error.
 */
public class SectionView extends TitledView {

    private final int titleColor;

    /**
     * @param style reserved for the section's look; all sections look alike
     */
    public SectionView(Context context, int style) {
        super(context, new MenuTextView(context));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        titleColor = title.getCurrentTextColor();
    }

    public void setError(boolean isError) {
        title.setTextColor(isError ? Color.RED : titleColor);
    }
}
