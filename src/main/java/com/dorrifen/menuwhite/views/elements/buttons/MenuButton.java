/*
 * An AppCompat button whose only addition is setTitle, which sets the button text; the two
 * constructors serve creation in code and inflation from XML.
 */
package com.dorrifen.menuwhite.views.elements.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MenuButton extends AppCompatButton {

    public MenuButton(Context context) {
        super(context);
    }

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
