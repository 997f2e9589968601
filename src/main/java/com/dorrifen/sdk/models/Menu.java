/*
 * A menu with its id, name and tree of categories, plus a server time that is transient and filled
 * through setServerTime.
 */
package com.dorrifen.sdk.models;

import com.dorrifen.sdk.models.items.Item;

import java.util.Date;
import java.util.List;

public class Menu {

    private long id;
    private String name;
    private List<Category> categories;
    /**
     * Being transient keeps it out of serialization, so it is null until setServerTime is called.
     */
    private transient Date serverTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * A menu category; its subcategories use the same form.
     */
    public static class Category {

        private long id;
        private String name;
        /**
         * Nests the same type, so walking a category tree of any depth needs recursion.
         */
        private List<Category> subcategories;
        private List<Item> items;

        public List<Category> getSubcategories() {
            return subcategories;
        }

        public List<Item> getItems() {
            return items;
        }
    }
}
