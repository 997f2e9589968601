/*
 * Shows the price levels as a vertical list of checkbox rows and lets the user choose one of them,
 * mirroring the checked row in each PriceLevel's selected flag. setPriceLevels builds the rows
 * once, labels each with the level name and a price string from
 * createPriceLvlPriceAndCaloriesString, and checks the preselected level or else the first one. A
 * tap on a row goes through uncheckItem, which clears every row and level before checking the
 * tapped one, and then notifies the PriceLvlSelect callback. Call setPriceLvlSelectCallback before
 * setPriceLevels, because preselected levels are reported only while the rows are being built.
 */
package com.dorrifen.menuwhite.views.custom.pricelevelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrifen.menuwhite.accessibility.AccessibilityHandler;
import com.dorrifen.menuwhite.utils.CurrencyUtils;
import com.dorrifen.menuwhite.views.molecules.selectviews.CheckboxSelectView;
import com.dorrifen.sdk.models.PriceConfiguration;
import com.dorrifen.sdk.models.PriceLevel;
import com.dorrifen.sdk.resources.StringResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom ViewGroup that lists CheckboxSelectViews for choosing one of the price levels.
 */
public class PriceLevelView extends LinearLayout
{

    private final StringResourceManager resources = StringResourceManager.get();

    /**
     * Set by the first non-empty setPriceLevels call; after that the method returns at once, so
     * passing a new list never rebuilds the rows.
     */
    private boolean isInit;
    private List<PriceLevel> priceLevels;
    private List<CheckboxSelectView> checkboxSelectViewList;
    private PriceLvlSelect priceLvlSelectCallback;
    private PriceConfiguration.Type priceType;

    public void setPriceLvlSelectCallback(PriceLvlSelect priceLvlSelectCallback)
    {
        this.priceLvlSelectCallback = priceLvlSelectCallback;
    }

    public interface PriceLvlSelect{
        void notifyPriceLvlSelected(PriceLevel priceLevel);
    }

    private boolean shouldHideCheckbox;

    public PriceLevelView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public PriceLevelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    /**
     * Only this constructor sets shouldHideCheckbox and priceType; the two layout constructors
     * leave them at false and null.
     */
    public PriceLevelView(Context context, boolean shouldHideCheckbox, PriceConfiguration.Type priceType)
    {
        super(context);
        this.shouldHideCheckbox = shouldHideCheckbox;
        this.priceType = priceType;
        initViews();
    }

    private void initViews()
    {
        setOrientation(LinearLayout.VERTICAL);
        checkboxSelectViewList = new ArrayList<>();
    }

    public void setPriceLevels(List<PriceLevel> priceLevels){

        //no PriceVariants
        if (priceLevels.size() < 1)
            return;

        //views are built only once
        if (isInit)
            return;

        isInit = true;
        this.priceLevels = priceLevels;

        // If there is only one price level, it is selected by default
        if (priceLevels != null && priceLevels.size() == 1) {
            priceLevels.get(0).setSelected(true);
            return;
        }

        boolean hasItemSelected = false;

        for (int i = 0; i < priceLevels.size(); i++) {

            PriceLevel priceLevel = priceLevels.get(i);

            CheckboxSelectView checkboxSelectView = new CheckboxSelectView(getContext());

            if (shouldHideCheckbox) {
                checkboxSelectView.hideCheckbox();
                checkboxSelectView.setEnabled(true, false);
            }

            checkboxSelectView.setTitle(priceLevel.getName());
            checkboxSelectView.setTitleContentDescription(AccessibilityHandler.get().getCallback().getItemPriceLevelName());

            checkboxSelectView.setDescriptionText(createPriceLvlPriceAndCaloriesString(priceLevel));
            checkboxSelectView.setDescriptionContentDescription(AccessibilityHandler.get().getCallback().getItemPriceLevelPrice());

            //for user not being able to uncheck the PriceVariant - app is only meant to choose between one of all PriceVariants
            checkboxSelectView.setUncheckingEnabled(false);

            //for identification on click
            checkboxSelectView.setTag(i);

            checkboxSelectView.setDividerStyle(2);

            checkboxSelectView.setCheckBoxButtonContentDescription(AccessibilityHandler.get().getCallback().getItemPriceLevelCheckboxImage());

            if (priceLevel.isSelected()) {
                checkboxSelectView.setChecked(true);
                hasItemSelected = true;

                // This fires during building only if the callback was set beforehand; if several
                // levels arrive flagged selected, each row is checked and each level is reported.
                if (priceLvlSelectCallback != null){
                    priceLvlSelectCallback.notifyPriceLvlSelected(priceLevel);
                }
            }

            // Whatever the new checked state, uncheckItem leaves only this row checked and only
            // its level selected, and the callback is told afterwards.
            checkboxSelectView.setOnCheckChangedListener((selectView, isChecked) -> {

                // uncheck all other views
                uncheckItem(checkboxSelectView, priceLevel);

                if (priceLvlSelectCallback != null) {
                    priceLvlSelectCallback.notifyPriceLvlSelected(priceLevel);
                }
            });

            //last Price Variant gets a different divider style than the others
            if (i == (priceLevels.size() - 1))
                checkboxSelectView.setDividerStyle(0);
            else
                checkboxSelectView.setDividerStyle(1);

            checkboxSelectView.setDividerVisibility(INVISIBLE);

            checkboxSelectViewList.add(checkboxSelectView);
            addView(checkboxSelectView);
        }

        // With nothing preselected, the first row and level become the selection; unlike a
        // preselected level, this default is not reported to the callback.
        if (!hasItemSelected) {
            checkboxSelectViewList.get(0).setChecked(true);
            priceLevels.get(0).setSelected(true);
        }
    }

    /**
     * Example: 250 calories gives the formatted price, a bullet, 250, a space and the localized
     * kcal string; null or 0 calories gives the price alone.
     */
    private String createPriceLvlPriceAndCaloriesString(PriceLevel priceVariant) {

        if (priceVariant.getCalories() == null || priceVariant.getCalories() == 0)
            return CurrencyUtils.getFormattedLocalizedCurrency(priceVariant.getPrice(priceType));

        return CurrencyUtils.getFormattedLocalizedCurrency(priceVariant.getPrice(priceType))
                + " \u2022 "
                + priceVariant.getCalories() + " "
                + resources.getString("kcal");
    }


    /**
     * Uncheck all price level views and select the given one
     * @param view current view to keep checked
     * @param item price level to mark as selected
     */
    private void uncheckItem(CheckboxSelectView view, PriceLevel item) {
        // Clearing every row and level first leaves only the given one selected; the view list and
        // priceLevels share indices because the same loop fills both.
        for (CheckboxSelectView v : checkboxSelectViewList) {
            v.setChecked(false);
        }
        for (PriceLevel variant : priceLevels) {
            variant.setSelected(false);
        }
        view.setChecked(true);
        item.setSelected(true);
    }
}
