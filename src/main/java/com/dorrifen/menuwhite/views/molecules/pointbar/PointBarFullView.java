/*
 * Lays out one vertically centred row: a coin image, a column with the title above the points
 * text, and a disclosure image. The text column takes all the width the two images leave. Both
 * images are loaded from remote URLs through one AssetsHelper, and the points line can be hidden
 * by passing null text.
 */
package com.dorrifen.menuwhite.views.molecules.pointbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.viewmodels.branding.AssetsHelper;
import com.dorrifen.menuwhite.views.elements.textviews.MenuTextView;

/**
 * The loyalty bar: a coin, the title with the customer's points below it, and a disclosure arrow.
 */
public class PointBarFullView extends LinearLayout {

    private final ImageView coin;
    private final MenuTextView title;
    private final MenuTextView numberOfPoints;
    private final ImageView disclosure;
    /**
     * One helper serves both image loads.
     */
    private final AssetsHelper assetsHelper = new AssetsHelper();

    public PointBarFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        coin = new ImageView(context);
        disclosure = new ImageView(context);
        title = new MenuTextView(context);
        numberOfPoints = new MenuTextView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // These paddings are raw pixels, not dp, so the gap is smaller in physical size on denser
        // screens.
        texts.setPadding(24, 0, 24, 0);
        texts.addView(title);
        texts.addView(numberOfPoints);
        addView(coin);
        // Width 0 with weight 1 makes the texts take the remaining width, pushing the disclosure
        // image to the end.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(disclosure);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /**
     * @param text the points, or null to hide them
     */
    public void setNumberOfPointsText(String text) {
        numberOfPoints.setText(text);
        // Only null hides the line; an empty string keeps it visible but blank.
        numberOfPoints.setVisibility(text == null ? GONE : VISIBLE);
    }

    /**
     * @param textSize the points' text size in sp
     */
    public void setNumberOfPointsTextStyle(int textSize) {
        numberOfPoints.setTextSize(textSize);
    }

    /**
     * Shows the texts in the accent colour, as for a signed-in customer.
     */
    public void setPointBarTextColor() {
        title.setTextColor(ResourceManager.getAccentDefault(getContext()));
        numberOfPoints.setTextColor(ResourceManager.getAccentDefault(getContext()));
    }

    public void setPointBarImage(String url, Drawable placeholder) {
        // Loads into the disclosure view at the end of the row.
        assetsHelper.loadRemoteDrawable(disclosure, url, placeholder);
    }

    public void setCoinImage(String url, Drawable placeholder) {
        // Loads into the coin view at the start of the row.
        assetsHelper.loadRemoteDrawable(coin, url, placeholder);
    }

    public void setTitleContentDescription(String contentDescription) {
        title.setContentDescription(contentDescription);
    }

    public void setNumberOfPointsContentDescription(String contentDescription) {
        numberOfPoints.setContentDescription(contentDescription);
    }
}
