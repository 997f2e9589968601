package com.dorrifen.menuwhite.coordinators;

import com.dorrifen.sdk.resources.StringResourceManager;

/**
 * Leads from a tab to the screens behind it.
 */
public interface TabNavigationCoordinator {

    /**
     * Shows the loyalty programme screen under the "how it works" title.
     */
    default void goToLoyaltyProgramFragment() {
        goToLoyaltyProgramFragment(StringResourceManager.get().getString("how_it_works"));
    }

    /**
     * @param title the text of the action that leads there
     */
    void goToLoyaltyProgramFragment(String title);
}
