/*
 * Describes one menu entry as Gson reads it from the server's JSON: its id, name, price levels,
 * modifier groups and display flags. It also holds values the app sets afterwards: serving time,
 * served state and combo group id. It meets ItemInterface through getId and isServed.
 */
package com.dorrifen.sdk.models.items;

import com.dorrifen.sdk.models.ModifierGroup;
import com.dorrifen.sdk.models.PriceLevel;
import com.dorrifen.sdk.models.ServingOptions;

import java.util.List;

public class Item implements ItemInterface {

    private long id;
    private String name;
    private ServingOptions servingTime;
    private boolean served;
    /**
     * Gson skips transient fields, so this holds only what setComboGroupId stored, and 0 until
     * then.
     */
    private transient long comboGroupId;
    private List<PriceLevel> priceLevels;
    private List<ModifierGroup> modifierGroups;
    private boolean disabled;
    /**
     * Item has a no-argument constructor, so Gson keeps this initial true when the JSON has no
     * visible field.
     */
    private boolean visible = true;

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ServingOptions getServingTime() {
        return servingTime;
    }

    public void setServingTime(ServingOptions servingTime) {
        this.servingTime = servingTime;
    }

    @Override
    public boolean isServed() {
        return served;
    }

    public void setServed(boolean served) {
        this.served = served;
    }

    public long getComboGroupId() {
        return comboGroupId;
    }

    public void setComboGroupId(long comboGroupId) {
        this.comboGroupId = comboGroupId;
    }

    public List<PriceLevel> getPriceLevels() {
        return priceLevels;
    }

    public List<ModifierGroup> getModifireGroups() {
        return modifierGroups;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
