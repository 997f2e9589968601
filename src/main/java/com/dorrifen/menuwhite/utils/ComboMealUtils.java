/*
 * Cleans up combo meals in place before they are shown or reordered. It drops unusable price
 * levels, modifiers and modifier groups, copies serving data from the menu, and computes each
 * group's minimal price and each item's surcharge over it. prepareComboMeals applies
 * prepareComboMeal to a list and removes the meals it rejects. prepareComboMealForReordering runs
 * the same per-item steps but keeps every combo item whatever its own flags. All changes are made
 * to the passed objects, and a meal rejected partway keeps the edits already made to its earlier
 * groups.
 */
package com.dorrifen.menuwhite.utils;

import com.dorrifen.sdk.models.ComboGroup;
import com.dorrifen.sdk.models.ComboGroupType;
import com.dorrifen.sdk.models.ComboItem;
import com.dorrifen.sdk.models.Modifier;
import com.dorrifen.sdk.models.ModifierGroup;
import com.dorrifen.sdk.models.PriceConfiguration;
import com.dorrifen.sdk.models.PriceLevel;
import com.dorrifen.sdk.models.State;
import com.dorrifen.sdk.models.items.ComboMeal;
import com.dorrifen.sdk.models.items.Item;
import com.dorrifen.sdk.models.items.ItemInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ComboMealUtils {

    /**
     * Removes combo meals that could not be prepared.
     * Filters out hidden, disabled, inactive or missing modifiers and modifier groups.
     * Assigns minimal prices to combo groups based on the provided price configuration.
     *
     * @param comboMeals         The list of combo meals to be processed.
     * @param priceConfiguration The price configuration to determine prices.
     */
    public static void prepareComboMeals(List<ComboMeal> comboMeals, PriceConfiguration.Type priceConfiguration) {
        // An explicit iterator lets rejected meals be removed during the loop; removing through
        // the list itself would throw ConcurrentModificationException, and the list must support
        // remove.
        for (Iterator<ComboMeal> iterator = comboMeals.iterator(); iterator.hasNext(); ) {
            ComboMeal comboMeal = iterator.next();

            if (!prepareComboMeal(comboMeal, priceConfiguration)) {
                iterator.remove();
            }
        }
    }

    /**
     * Prepares the combo meal for reordering by performing necessary operations such as filtering and processing its combo groups, items, and modifiers.
     *
     * @param comboMeal          The combo meal to be prepared for reordering.
     * @param priceConfiguration The price configuration for the combo meal.
     * @return {@code true} if the combo meal is successfully prepared for reordering, {@code false} otherwise.
     */
    public static boolean prepareComboMealForReordering(ComboMeal comboMeal, PriceConfiguration.Type priceConfiguration) {
        // Unlike prepareComboMeal, combo items are not filtered by their own visibility or
        // disabled flags here, and a hidden or disabled menu item does not reject the meal.
        if (comboMeal == null || comboMeal.getComboGroups() == null) {
            return false;
        }

        for (ComboGroup comboGroup : comboMeal.getComboGroups()) {
            for (ComboItem comboItem : comboGroup.getComboItems()) {
                // Serving time and served flag are copied from the menu's item only when it
                // resolves to an Item; otherwise the combo's copy keeps its own values.
                ItemInterface menuItemById = MenuUtils.getItemById(comboItem.getMenuItemId());
                if (menuItemById instanceof Item) {
                    comboItem.getMenuItem().setServingTime(((Item) menuItemById).getServingTime());
                    comboItem.getMenuItem().setServed(menuItemById.isServed());
                }
                comboItem.getMenuItem().setComboGroupId(comboGroup.getId());

                // Items in a MAIN group are always checked; in other groups the existing checked
                // state is kept.
                comboItem.setChecked(comboGroup.getType() == ComboGroupType.MAIN || comboItem.isChecked());

                // Process price levels
                Iterator<PriceLevel> priceLevelIterator = comboItem.getMenuItem().getPriceLevels().iterator();
                while (priceLevelIterator.hasNext()) {
                    PriceLevel priceLevel = priceLevelIterator.next();
                    // After this loop only visible, ACTIVE price levels whose id equals the combo
                    // item's chosen price level id remain, so the list is either empty or holds
                    // just levels with that id.
                    if (!priceLevel.isVisible() || priceLevel.getState() != State.ACTIVE) {
                        priceLevelIterator.remove();
                    } else if (comboItem.getMenuItemPriceLevelId() != priceLevel.getId()) {
                        priceLevelIterator.remove();
                    }
                }

                // Process modifier groups
                Iterator<ModifierGroup> modifierGroupIterator = comboItem.getMenuItem().getModifireGroups().iterator();
                while (modifierGroupIterator.hasNext()) {
                    ModifierGroup modifierGroup = modifierGroupIterator.next();
                    // Inactive or hidden groups are dropped whole; a remaining group loses its
                    // disabled or hidden modifiers and is dropped too if none are left.
                    if (!modifierGroup.isActive() || !modifierGroup.isVisible()) {
                        modifierGroupIterator.remove();
                    } else {
                        Iterator<Modifier> modifierIterator = modifierGroup.getModifiers().iterator();
                        while (modifierIterator.hasNext()) {
                            Modifier modifier = modifierIterator.next();
                            if (modifier.isDisabled() || !modifier.isVisible()) {
                                modifierIterator.remove();
                            }
                        }
                        if (modifierGroup.getModifiers().isEmpty()) {
                            modifierGroupIterator.remove();
                        }
                    }
                }
            }

            // A group with no combo items rejects the whole meal, and later groups are not
            // processed.
            if (comboGroup.getComboItems().isEmpty()) {
                return false;
            }

            // Assign minimal group price
            List<ComboItem> sortedComboItems = new ArrayList<>(comboGroup.getComboItems());
            // Sorting a copy leaves the group's own item order untouched; element 0 is the
            // cheapest item, which the emptiness check above guarantees exists.
            Collections.sort(sortedComboItems, Comparator.comparingInt(comboItem -> comboItem.getPrice(priceConfiguration)));
            comboGroup.setMinimalGroupPrice(sortedComboItems.get(0).getPrice(priceConfiguration));

            // Prepare combo items in combo groups
            for (ComboItem comboItem : comboGroup.getComboItems()) {
                // The surcharge is the item's full price in a MAIN group and its price minus the
                // group minimum otherwise. Example: side items priced 200 and 350 get 0 and 150.
                comboItem.setAdditionalPrice(comboItem.getPrice(priceConfiguration) - (comboGroup.getType() == ComboGroupType.MAIN ? 0 : comboGroup.getMinimalGroupPrice(priceConfiguration)));
            }
        }

        return !comboMeal.getComboGroups().isEmpty() || containsComboSideGroups(comboMeal.getComboGroups());
    }

    /**
     * Prepares a combo meal by applying necessary filters and updates.
     *
     * @param comboMeal          The combo meal to be prepared.
     * @param priceConfiguration The price configuration type.
     * @return {@code true} if the combo meal is successfully prepared, {@code false} otherwise.
     */
    public static boolean prepareComboMeal(ComboMeal comboMeal, PriceConfiguration.Type priceConfiguration) {
        if (comboMeal == null || comboMeal.getComboGroups() == null) {
            return false;
        }

        for (ComboGroup comboGroup : comboMeal.getComboGroups()) {
            // Filter invisible or disabled combo items
            for (Iterator<ComboItem> comboItemIterator = comboGroup.getComboItems().iterator(); comboItemIterator.hasNext(); ) {
                ComboItem comboItem = comboItemIterator.next();
                // Hidden or disabled combo items are quietly removed, but a visible, enabled combo
                // item whose menu item is disabled or hidden rejects the whole meal at once.
                if (!comboItem.isVisible() || comboItem.isDisabled()) {
                    comboItemIterator.remove();
                } else if (comboItem.getMenuItem().isDisabled() || !comboItem.getMenuItem().isVisible()) {
                    return false;
                } else {
                    ItemInterface menuItemById = MenuUtils.getItemById(comboItem.getMenuItemId());
                    if (menuItemById instanceof Item) {
                        comboItem.getMenuItem().setServingTime(((Item) menuItemById).getServingTime());
                        comboItem.getMenuItem().setServed(menuItemById.isServed());
                    }
                    comboItem.getMenuItem().setComboGroupId(comboGroup.getId());

                    comboItem.setChecked(comboGroup.getType() == ComboGroupType.MAIN || comboItem.isChecked());

                    // Process price levels
                    Iterator<PriceLevel> priceLevelIterator = comboItem.getMenuItem().getPriceLevels().iterator();
                    while (priceLevelIterator.hasNext()) {
                        PriceLevel priceLevel = priceLevelIterator.next();
                        if (!priceLevel.isVisible() || priceLevel.getState() != State.ACTIVE) {
                            priceLevelIterator.remove();
                        } else if (comboItem.getMenuItemPriceLevelId() != priceLevel.getId()) {
                            priceLevelIterator.remove();
                        }
                    }

                    // Process modifier groups
                    Iterator<ModifierGroup> modifierGroupIterator = comboItem.getMenuItem().getModifireGroups().iterator();
                    while (modifierGroupIterator.hasNext()) {
                        ModifierGroup modifierGroup = modifierGroupIterator.next();
                        if (!modifierGroup.isActive() || !modifierGroup.isVisible()) {
                            modifierGroupIterator.remove();
                        } else {
                            Iterator<Modifier> modifierIterator = modifierGroup.getModifiers().iterator();
                            while (modifierIterator.hasNext()) {
                                Modifier modifier = modifierIterator.next();
                                if (modifier.isDisabled() || !modifier.isVisible()) {
                                    modifierIterator.remove();
                                }
                            }
                            if (modifierGroup.getModifiers().isEmpty()) {
                                modifierGroupIterator.remove();
                            }
                        }
                    }
                }
            }

            // An emptied group, for instance one whose items were all removed above, rejects the
            // meal.
            if (comboGroup.getComboItems().isEmpty()) {
                return false;
            }

            // Assign minimal group price
            List<ComboItem> sortedComboItems = new ArrayList<>(comboGroup.getComboItems());
            Collections.sort(sortedComboItems, Comparator.comparingInt(comboItem -> comboItem.getPrice(priceConfiguration)));
            comboGroup.setMinimalGroupPrice(sortedComboItems.get(0).getPrice(priceConfiguration));

            // Prepare combo items in combo groups
            for (ComboItem comboItem : comboGroup.getComboItems()) {
                comboItem.setAdditionalPrice(comboItem.getPrice(priceConfiguration) - (comboGroup.getType() == ComboGroupType.MAIN ? 0 : comboGroup.getMinimalGroupPrice(priceConfiguration)));
            }
        }

        return !comboMeal.getComboGroups().isEmpty() || containsComboSideGroups(comboMeal.getComboGroups());
    }

    /**
     * Returns true as soon as one SIDE group is found; an empty list gives false.
     */
    private static boolean containsComboSideGroups(List<ComboGroup> comboGroups) {
        for (ComboGroup comboGroup : comboGroups) {
            if (comboGroup.getType() == ComboGroupType.SIDE) {
                return true;
            }
        }
        return false;
    }
}
