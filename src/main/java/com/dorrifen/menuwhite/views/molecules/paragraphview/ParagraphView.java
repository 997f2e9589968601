/*
 * A section whose title is drawn in the normal default typeface instead of the section's bold one,
 * so it reads as body text.
 */
package com.dorrifen.menuwhite.views.molecules.paragraphview;

import android.content.Context;
import android.graphics.Typeface;

import com.dorrifen.menuwhite.views.molecules.sectionsview.SectionView;

/**
 * A paragraph of plain text.
 */
public class ParagraphView extends SectionView {

    public ParagraphView(Context context, int style) {
        super(context, style);
        title.setTypeface(Typeface.DEFAULT);
    }
}
