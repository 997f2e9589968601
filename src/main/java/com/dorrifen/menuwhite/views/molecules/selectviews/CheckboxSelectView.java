package com.dorrifen.menuwhite.views.molecules.selectviews;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dorrifen.menuwhite.viewmodels.branding.AssetsHelper;
import com.dorrifen.menuwhite.views.elements.textviews.MenuTextView;
import com.dorrifen.menuwhite.views.molecules.TitledView;

/**
 * A row to choose: a checkbox with the title, a description, an info text and an image. A tap
 * toggles it and tells the listener; setChecked tells no one.
 */
public class CheckboxSelectView extends TitledView {

    public interface OnCheckChangedListener {
        void onCheckChanged(View view, boolean isChecked);
    }

    private final CheckBox checkBox;
    private final MenuTextView info;
    private final ImageView image;
    private OnCheckChangedListener onCheckChangedListener;
    private boolean uncheckingEnabled = true;
    private boolean checkingDisabled;
    private boolean clickable = true;

    public CheckboxSelectView(Context context) {
        super(context, new CheckBox(context));
        checkBox = (CheckBox) title;
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        info = new MenuTextView(context);
        addView(info, 2);
        image = new ImageView(context);
        image.setVisibility(GONE);
        addView(image, 3, new LayoutParams(dp(48), dp(48)));
        setOnClickListener(v -> toggle());
    }

    private void toggle() {
        boolean isChecked = !checkBox.isChecked();
        if (!clickable || (isChecked ? checkingDisabled : !uncheckingEnabled)) {
            return;
        }
        checkBox.setChecked(isChecked);
        if (onCheckChangedListener != null) {
            onCheckChangedListener.onCheckChanged(this, isChecked);
        }
    }

    public void setOnCheckChangedListener(OnCheckChangedListener onCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener;
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setTitleMaxLines(int maxLines) {
        checkBox.setMaxLines(maxLines);
    }

    public void setDescriptionText(String text) {
        setDescription(text);
    }

    public void setDescriptionMaxLines(int maxLines) {
        description.setMaxLines(maxLines);
    }

    public void setInfoText(String text) {
        info.setText(text);
    }

    /**
     * Shows the image at that address; an empty one shows none.
     */
    public void setImageUrl(String url) {
        image.setVisibility(url == null || url.isEmpty() ? GONE : VISIBLE);
        new AssetsHelper().loadRemoteDrawable(image, url, null);
    }

    public void setCheckBoxButtonContentDescription(String contentDescription) {
        checkBox.setContentDescription(contentDescription);
    }

    /**
     * Leaves only the title's text, for rows that are shown and not chosen.
     */
    public void hideCheckbox() {
        checkBox.setButtonDrawable(null);
    }

    /**
     * @param enabled   false greys the row out
     * @param clickable false lets taps do nothing
     */
    public void setEnabled(boolean enabled, boolean clickable) {
        setAlpha(enabled ? 1f : 0.4f);
        this.clickable = clickable;
    }

    /**
     * A checked row can't be unchecked by a tap while unchecking is off.
     */
    public void setUncheckingEnabled(boolean uncheckingEnabled) {
        this.uncheckingEnabled = uncheckingEnabled;
    }

    /**
     * An unchecked row can't be checked by a tap while checking is disabled.
     */
    public void setCheckingDisabled(boolean checkingDisabled) {
        this.checkingDisabled = checkingDisabled;
    }
}
