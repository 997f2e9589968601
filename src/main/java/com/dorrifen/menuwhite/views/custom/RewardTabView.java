/*
 * A centred text view for a rewards tab title, with setters for its text and colour.
 */
package com.dorrifen.menuwhite.views.custom;

import android.content.Context;
import android.view.Gravity;

import com.dorrifen.menuwhite.views.elements.textviews.MenuTextView;

/**
 * The title of a tab of the rewards tab.
 */
public class RewardTabView extends MenuTextView {

    public RewardTabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setTabTitleText(String title) {
        setText(title);
    }

    /**
     * The colour is a packed ARGB int, not a resource id.
     */
    public void setTabTitleColor(int color) {
        setTextColor(color);
    }
}
