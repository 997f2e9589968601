/*
 * A heading with a bold title, at 24sp by default or at a size a subclass chooses, with 16dp
 * bottom padding and the default background colour.
 */
package com.dorrifen.menuwhite.views.molecules.headingviews;

import android.content.Context;
import android.graphics.Typeface;

import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.views.elements.textviews.MenuTextView;
import com.dorrifen.menuwhite.views.molecules.TitledView;

/**
 * A status screen's heading: a large bold title over its description.
 */
public class StatusHeadingView extends TitledView {

    public StatusHeadingView(Context context) {
        this(context, 24);
    }

    protected StatusHeadingView(Context context, int titleSize) {
        super(context, new MenuTextView(context));
        title.setTextSize(titleSize);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // Replaces only the bottom padding, which TitledView leaves at zero, keeping its sides and
        // top.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), dp(16));
        setBackgroundColor(ResourceManager.getBackgroundDefault(context));
    }
}
