package com.dorrifen.menuwhite.views.molecules.headingviews;

import android.content.Context;

/**
 * A status screen's subheading: a heading with a smaller title.
 */
public class StatusSubheadingView extends StatusHeadingView {

    public StatusSubheadingView(Context context) {
        super(context, 18);
    }
}
