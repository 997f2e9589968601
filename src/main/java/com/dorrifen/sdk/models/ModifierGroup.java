/*
 * A named group of modifiers with minimum and maximum selection counts and active and visible
 * flags, plus a filter for the modifiers that may be chosen.
 */
package com.dorrifen.sdk.models;

import java.util.ArrayList;
import java.util.List;

public class ModifierGroup {

    private long id;
    private String name;
    private int minSelected;
    private int maxSelected;
    private List<Modifier> modifiers;
    private boolean active = true;
    private boolean visible = true;

    public String getName() {
        return name;
    }

    public int getMinSelected() {
        return minSelected;
    }

    public int getMaxSelected() {
        return maxSelected;
    }

    public List<Modifier> getModifiers() {
        return modifiers;
    }

    /**
     * @return the modifiers that are shown and may be chosen
     */
    public List<Modifier> getEnabledModifiers() {
        // Builds a new list on each call, in the original order; a modifier is kept only if it is
        // both not disabled and visible.
        List<Modifier> enabled = new ArrayList<>();
        for (Modifier modifier : modifiers) {
            if (!modifier.isDisabled() && modifier.isVisible()) {
                enabled.add(modifier);
            }
        }
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }
}
