/*
 * Holds a combo meal's id, name and combo groups, with getters only for the name and the groups.
 */
package com.dorrifen.sdk.models.items;

import com.dorrifen.sdk.models.ComboGroup;

import java.util.List;

public class ComboMeal {

    private long id;
    private String name;
    private List<ComboGroup> comboGroups;

    public String getName() {
        return name;
    }

    public List<ComboGroup> getComboGroups() {
        return comboGroups;
    }
}
