/*
 * Finds an item by id in the menu held by the core module, searching categories depth first. When
 * no menu is set yet it returns null.
 */
package com.dorrifen.menuwhite.utils;

import com.dorrifen.sdk.models.Menu;
import com.dorrifen.sdk.models.items.Item;
import com.dorrifen.sdk.models.items.ItemInterface;
import com.dorrifen.sdk.modules.MenuCoreModule;

import java.util.List;

public class MenuUtils {

    /**
     * @return the item of that id in the menu that the app loaded, or null
     */
    public static ItemInterface getItemById(long id) {
        Menu menu = MenuCoreModule.get().getMenu();
        return menu != null ? findItem(menu.getCategories(), id) : null;
    }

    private static ItemInterface findItem(List<Menu.Category> categories, long id) {
        if (categories == null) {
            return null;
        }
        // A category's own items are checked before its subcategories, and the first match wins.
        // With a duplicated id, the one reached first in that order is returned.
        for (Menu.Category category : categories) {
            if (category.getItems() != null) {
                for (Item item : category.getItems()) {
                    if (item.getId() == id) {
                        return item;
                    }
                }
            }
            // Recursion goes one level deeper per nesting of subcategories; a null subcategory
            // list ends that branch.
            ItemInterface item = findItem(category.getSubcategories(), id);
            if (item != null) {
                return item;
            }
        }
        return null;
    }
}
