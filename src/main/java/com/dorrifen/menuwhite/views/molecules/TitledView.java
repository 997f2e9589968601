/*
 * Stacks a caller-supplied title view, a description text and a divider vertically, with 16dp side
 * padding. The description is shown only while it holds non-empty text, and the divider stays
 * hidden until setDividerStyle or setDividerVisibility shows it. Subclasses reach the title and
 * description through protected fields and convert sizes with dp.
 */
package com.dorrifen.menuwhite.views.molecules;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.views.elements.textviews.MenuTextView;

/**
 * A title over a description (hidden while empty), with a divider line below, hidden until a
 * divider style is set.
 */
public class TitledView extends LinearLayout {

    /**
     * Supplied by the subclass, so it can be any TextView, such as a CheckBox; it is always the
     * first child.
     */
    protected final TextView title;
    protected final MenuTextView description;
    private final View divider;

    public TitledView(Context context, TextView title) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Half the side padding goes on top and none at the bottom; at density 2.0 this gives 32px
        // sides and 16px top.
        int padding = dp(16);
        setPadding(padding, padding / 2, padding, 0);
        this.title = title;
        description = new MenuTextView(context);
        description.setVisibility(GONE);
        divider = new View(context);
        divider.setBackgroundColor(ResourceManager.getLineDark10(context));
        divider.setVisibility(GONE);
        addView(title);
        addView(description);
        // The divider is one raw pixel high, not scaled by density.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        ((LayoutParams) divider.getLayoutParams()).topMargin = padding / 2;
    }

    protected int dp(int value) {
        // Rounds to the nearest pixel; for example 16dp at density 1.5 gives 24.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitleContentDescription(String contentDescription) {
        title.setContentDescription(contentDescription);
    }

    public void setDescription(String text) {
        description.setText(text);
        description.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setDescriptionContentDescription(String contentDescription) {
        description.setContentDescription(contentDescription);
    }

    /**
     * Shows the divider, inset from the start by 16dp for each style step.
     */
    public void setDividerStyle(int style) {
        divider.setVisibility(VISIBLE);
        ((LayoutParams) divider.getLayoutParams()).leftMargin = dp(16) * style;
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }
}
