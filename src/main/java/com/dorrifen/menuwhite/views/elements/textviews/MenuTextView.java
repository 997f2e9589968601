/*
 * An AppCompat text view with no behaviour of its own, built from code or inflated from XML with
 * attributes.
 */
package com.dorrifen.menuwhite.views.elements.textviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MenuTextView extends AppCompatTextView {

    public MenuTextView(Context context) {
        super(context);
    }

    public MenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
