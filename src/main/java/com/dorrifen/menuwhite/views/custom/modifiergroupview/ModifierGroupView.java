/*
 * Displays one modifier group as a titled list of checkbox rows, keeps the modifiers' selected
 * flags in step with the user's taps, and reports the group's selected price, calories and
 * allergens to a parent listener. A group whose min and max are both 1 acts as a required radio
 * group, and one with min 0 and max 1 as an optional radio group. Any other group counts
 * selections and blocks further checks once the maximum is reached. The listener must be set with
 * setModifierPrice before setModifierGroup, which binds the group once and reports its totals
 * right away.
 */
package com.dorrifen.menuwhite.views.custom.modifiergroupview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrifen.menuwhite.R;
import com.dorrifen.menuwhite.accessibility.AccessibilityHandler;
import com.dorrifen.menuwhite.utils.CurrencyUtils;
import com.dorrifen.menuwhite.views.molecules.sectionsview.SectionView;
import com.dorrifen.menuwhite.views.molecules.selectviews.CheckboxSelectView;
import com.dorrifen.sdk.models.Allergen;
import com.dorrifen.sdk.models.Modifier;
import com.dorrifen.sdk.models.ModifierGroup;
import com.dorrifen.sdk.models.PriceConfiguration;
import com.dorrifen.sdk.resources.StringResourceManager;
import com.dorrifen.sdk.resources.StringResourceParameter;

import java.util.ArrayList;
import java.util.List;

public class ModifierGroupView extends LinearLayout {
    /**
     * Interface used to inform parent of the additional price, calories and allergens of this modifier group.
     */
    public interface ModifierPrice {

        /**
         * Informs parent of the new additional price, calories and allergens of modifier group
         *
         * @param price     new price
         * @param calories  new calories
         * @param allergens allergens of the selected modifiers
         */
        void notifyModifierGroupPrice(float price, int calories, List<Allergen> allergens);
    }

    private StringResourceManager resources;
    /**
     * When true, rows are shown without a checkbox and left enabled; set by the three-argument
     * constructor or setShouldHideCheckbox.
     */
    private boolean shouldHideCheckbox;
    private ModifierGroup modifierGroup;
    private ModifierPrice modifierPrice;
    private SectionView modifierGroupTitle;
    /**
     * Created in setModifierGroup, so it is null until a group is bound; rows follow the order of
     * the group's enabled modifiers.
     */
    private List<CheckboxSelectView> checkboxSelectViewList;
    /**
     * Selects which price of each modifier is shown and summed; the two XML constructors leave it
     * null.
     */
    private PriceConfiguration.Type priceType;
    /**
     * Running count of selected modifiers, seeded from the modifiers' initial selected flags while
     * binding and updated on each checkbox change; validation and blocking both read it.
     */
    private int numberOfSelectedModifiers;
    /**
     * Guards setModifierGroup so rows are added only once.
     */
    private boolean isInit;

    public ModifierGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = StringResourceManager.get();
        initView();
    }

    public ModifierGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = StringResourceManager.get();
        initView();
    }

    public ModifierGroupView(Context context, boolean shouldHideCheckbox, PriceConfiguration.Type priceType) {
        super(context);
        this.shouldHideCheckbox = shouldHideCheckbox;
        this.priceType = priceType;
        resources = StringResourceManager.get();
        initView();
    }

    /**
     * Needs a bound group, since it walks checkboxSelectViewList; passing false only records the
     * flag and does not bring back hidden checkboxes.
     */
    public void setShouldHideCheckbox(boolean shouldHideCheckbox) {
        this.shouldHideCheckbox = shouldHideCheckbox;

        for (CheckboxSelectView checkboxSelectView : checkboxSelectViewList) {
            if (shouldHideCheckbox) {
                checkboxSelectView.hideCheckbox();
                checkboxSelectView.setEnabled(true, false);
            }
        }
    }

    public void setModifierPrice(ModifierPrice modifierPrice) {
        this.modifierPrice = modifierPrice;
    }

    /**
     * Used to add the title section of the modifier group.
     */
    private void initView() {
        setOrientation(VERTICAL);
        modifierGroupTitle = new SectionView(getContext(), 0);
        modifierGroupTitle.setDividerStyle(1);

        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((MarginLayoutParams) getLayoutParams()).topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.margin_8);

        addView(modifierGroupTitle);
    }

    /**
     * Binds the modifier group and adds a checkbox view for each enabled modifier.
     * Does nothing if a modifier group was already bound.
     *
     * @param modifierGroup modifier group to show
     */
    public void setModifierGroup(ModifierGroup modifierGroup) {
        if (isInit) {
            return;
        }

        isInit = true;
        checkboxSelectViewList = new ArrayList<>();
        this.modifierGroup = modifierGroup;
        modifierGroupTitle.setTitle(modifierGroup.getName());
        modifierGroupTitle.setTitleContentDescription(AccessibilityHandler.get().getCallback().getItemModifierGroupName());
        modifierGroupTitle.setDescription(getDescriptionText());
        modifierGroupTitle.setDescriptionContentDescription(AccessibilityHandler.get().getCallback().getItemModifierGroupInstructions());

        // Example: min 1 and max 1 is required single; min 0 and max 1 is optional single; min 0
        // and max 3 is neither and uses the counting rules.
        boolean isRequiredSingle = modifierGroup.getMinSelected() == modifierGroup.getMaxSelected() &&
                modifierGroup.getMinSelected() == 1;
        boolean isOptionalSingle = modifierGroup.getMinSelected() == 0 &&
                modifierGroup.getMaxSelected() == 1;

        // Rows are built only for enabled modifiers, while price, calories, allergens and
        // radio-style deselection cover all modifiers in the group.
        for (Modifier modifier : modifierGroup.getEnabledModifiers()) {

            CheckboxSelectView checkboxSelectView = new CheckboxSelectView(getContext());
            checkboxSelectView.setTitle(modifier.getName());
            checkboxSelectView.setTitleContentDescription(AccessibilityHandler.get().getCallback().getItemModifierName());
            checkboxSelectView.setTitleMaxLines(2);
            checkboxSelectView.setDescriptionText(getModifierDescriptionText(modifier));
            checkboxSelectView.setDescriptionContentDescription(AccessibilityHandler.get().getCallback().getItemModifierPrice());
            checkboxSelectView.setDescriptionMaxLines(1);
            checkboxSelectView.setChecked(modifier.isSelected());
            checkboxSelectView.setCheckBoxButtonContentDescription(AccessibilityHandler.get().getCallback().getItemModifierCheckboxImage());
            checkboxSelectView.setDividerStyle(2);
            checkboxSelectView.setImageUrl(modifier.getImage() != null ? modifier.getImage().getThumbnailSmall() : "");
            if (shouldHideCheckbox) {
                checkboxSelectView.hideCheckbox();
                checkboxSelectView.setEnabled(true, false);
            }
            if (modifier.isSelected()) {
                numberOfSelectedModifiers++;
            }
            // Single-choice groups are never blocked; a multi-choice group blocks the rows added
            // so far once the preselected count reaches its maximum.
            setCheckboxDisabled(numberOfSelectedModifiers == modifierGroup.getMaxSelected() && !isRequiredSingle && !isOptionalSingle);

            // Check if checkbox view shouldn't be disabled
            checkIfAllowed(checkboxSelectView, isRequiredSingle, isOptionalSingle, modifier);

            addView(checkboxSelectView);
            checkboxSelectViewList.add(checkboxSelectView);
        }

        if (!isRequiredSingle && !isOptionalSingle) {
            updateCheckboxBackground();
        }
        // Reports the initial totals; modifierPrice must already be set or this throws
        // NullPointerException.
        modifierPrice.notifyModifierGroupPrice(getPriceOfModifierGroup(), getCaloriesOfModifierGroup(), getAllergensOfModifierGroup());
    }

    /**
     * Example: a non-zero price with 120 calories gives the price text, a bullet, 120 and the
     * localized kcal string; a zero price leaves only the calories part, and no calories leaves
     * only the price text.
     */
    private String getModifierDescriptionText(Modifier modifier) {
        if (modifier.getCalories() != null) {
            String modifierPrice = getModifierPrice(modifier);

            return modifierPrice + (modifierPrice.isEmpty() ? "" : " • ") + modifier.getCalories() + " " + resources.getString("kcal");
        } else
            return getModifierPrice(modifier);
    }

    /**
     * Used to inform user and parent if modifier is allowed to be selected.
     *
     * @param checkboxSelectView view which should be controlled
     * @param isRequiredSingle   is only one required modifier
     * @param isOptionalSingle   is only one optional modifier
     * @param modifier           modifier that is bound to view
     */
    private void checkIfAllowed(CheckboxSelectView checkboxSelectView, boolean isRequiredSingle, boolean isOptionalSingle, Modifier modifier) {
        // Required single groups cannot be unchecked, so a selection can only move to another row.
        checkboxSelectView.setUncheckingEnabled(!isRequiredSingle);

        checkboxSelectView.setOnCheckChangedListener((view, isChecked) -> {
            if (isRequiredSingle) {
                if (isChecked) {
                    // The count is set to 1 rather than incremented because checking a row in a
                    // single-choice group replaces the previous pick.
                    numberOfSelectedModifiers = 1;
                    checkAsRadioButton(checkboxSelectView, modifier);
                }
            } else if (isOptionalSingle) {
                if (isChecked) {
                    numberOfSelectedModifiers = 1;
                    checkAsRadioButton(checkboxSelectView, modifier);
                } else {
                    modifier.setSelected(false);
                    // Unchecking an optional single choice leaves no selection, taking the count
                    // from 1 back to 0.
                    numberOfSelectedModifiers--;
                    modifierPrice.notifyModifierGroupPrice(getPriceOfModifierGroup(), getCaloriesOfModifierGroup(), getAllergensOfModifierGroup());
                }
            } else {
                if (isChecked) {
                    numberOfSelectedModifiers++;
                    modifier.setSelected(true);
                } else {
                    numberOfSelectedModifiers--;
                    modifier.setSelected(false);
                }

                modifierPrice.notifyModifierGroupPrice(getPriceOfModifierGroup(), getCaloriesOfModifierGroup(), getAllergensOfModifierGroup());
            }

            if (!isRequiredSingle && !isOptionalSingle) {
                updateCheckboxBackground();
            }
            // Single choice groups are never blocked, so a new pick can replace the old one.
            // Other groups block further checks once the count equals max.
            setCheckboxDisabled(numberOfSelectedModifiers == modifierGroup.getMaxSelected() && !isRequiredSingle && !isOptionalSingle);
            // isValid refreshes the title's error state; its return value is not used here.
            isValid();
        });

    }

    /**
     * Used to uncheck all views except the given one and to simulate behavior of radio button.
     *
     * @param checkboxSelectView checkbox view which should be checked
     * @param modifier           modifier associated with given view
     */
    private void checkAsRadioButton(CheckboxSelectView checkboxSelectView, Modifier modifier) {
        // Only the tapped row is checked, matched by reference; every modifier of the group,
        // including ones without a row, is deselected unless it equals the chosen one.
        for (CheckboxSelectView checkboxSelectViewItem : checkboxSelectViewList) {
            checkboxSelectViewItem.setChecked(checkboxSelectView == checkboxSelectViewItem);
        }

        for (Modifier modifierItem : modifierGroup.getModifiers()) {
            modifierItem.setSelected(modifierItem.equals(modifier));
        }

        modifierPrice.notifyModifierGroupPrice(getPriceOfModifierGroup(), getCaloriesOfModifierGroup(), getAllergensOfModifierGroup());
    }

    /**
     * Used to add description to modifier group - should show how many modifiers should be selected.
     *
     * @return description string
     */
    private String getDescriptionText() {
        // Picks the instruction by comparing min and max with the number of modifiers, and the
        // order of checks matters. Example: min 0, max 3 with 5 modifiers gives the up-to rule
        // with 3; min 0, max 5 with 4 modifiers gives no text; min 2, max 2 gives the exact rule
        // with 2.
        int minSelected = modifierGroup.getMinSelected();
        int maxSelected = modifierGroup.getMaxSelected();

        int modifiersCount = modifierGroup.getModifiers() == null ? 0 : modifierGroup.getModifiers().size();

        if (minSelected == maxSelected) {
            return resources.getString("select_rule", new StringResourceParameter("rule_number", String.valueOf(maxSelected)));
        } else if (minSelected == 0 && maxSelected >= modifiersCount) {
            return "";
        } else if (minSelected == 0 && maxSelected >= 1) {
            return resources.getString("select_up_to_rule", new StringResourceParameter("rule_number", String.valueOf(maxSelected)));
        } else if (minSelected > 0 && maxSelected >= modifiersCount) {
            return resources.getString("select_at_least_rule", new StringResourceParameter("rule_number", String.valueOf(minSelected)));
        } else if (minSelected > 0 && maxSelected > 0) {
            return resources.getString("select_min_max_rule", new StringResourceParameter("min_rule_number", String.valueOf(minSelected)), new StringResourceParameter("max_rule_number", String.valueOf(maxSelected)));
        }
        return "";
    }

    @SuppressWarnings("ConstantConditions")
    private String getModifierPrice(Modifier modifier) {
        // Free modifiers show no price text; others show a plus sign before the formatted amount.
        return modifier.getPrice(priceType) == 0 ? "" : String.format("+ %s", CurrencyUtils.getFormattedLocalizedCurrency(modifier.getPrice(priceType)));
    }

    private void setCheckboxDisabled(boolean isDisabled) {
        for (CheckboxSelectView checkboxSelectView : checkboxSelectViewList) {
            checkboxSelectView.setCheckingDisabled(isDisabled);
        }
    }

    /**
     * Sums the priceType price of selected modifiers; example: selected modifiers at 0.5 and 1.25
     * give 1.75.
     */
    public float getPriceOfModifierGroup() {
        float price = 0.0f;
        for (Modifier modifier : modifierGroup.getModifiers()) {
            if (modifier.isSelected()) {
                price += modifier.getPrice(priceType);
            }
        }
        return price;
    }

    /**
     * Modifiers without a calorie value add nothing.
     */
    public int getCaloriesOfModifierGroup() {
        int calories = 0;

        for (Modifier modifier : modifierGroup.getModifiers()) {
            if (modifier.isSelected() && modifier.getCalories() != null) {
                calories += modifier.getCalories();
            }
        }
        return calories;
    }

    /**
     * Allergens are concatenated, so one shared by two selected modifiers appears twice.
     */
    public List<Allergen> getAllergensOfModifierGroup() {
        List<Allergen> allergens = new ArrayList<>();

        for (Modifier modifier : modifierGroup.getModifiers()) {
            if (modifier.isSelected() && modifier.getAlergens() != null) {
                allergens.addAll(modifier.getAlergens());
            }
        }
        return allergens;
    }

    /**
     * Used to inform customers that they need to select modifiers.
     * If the modifier group is not valid then mark it as error.
     */
    public boolean isValid() {
        // Example: min 2 with one selection marks the title as an error and returns false; once
        // the count reaches 2 the error is cleared.
        modifierGroupTitle.setError(numberOfSelectedModifiers < modifierGroup.getMinSelected());
        return numberOfSelectedModifiers >= modifierGroup.getMinSelected();
    }

    /**
     * If maximum number of selected modifiers is reached then change background of modifier item to indicate blocking of the view
     */
    public void updateCheckboxBackground() {
        // Only unchecked rows change: they are disabled once the count reaches max and re-enabled
        // below it, while checked rows are left as they are so they can still be unchecked.
        boolean isMaxSelected = numberOfSelectedModifiers >= modifierGroup.getMaxSelected();
        for (CheckboxSelectView checkboxSelectView : checkboxSelectViewList) {
            if (!checkboxSelectView.isChecked()) {
                checkboxSelectView.setEnabled(!isMaxSelected, !isMaxSelected);
            }
        }
    }

}
