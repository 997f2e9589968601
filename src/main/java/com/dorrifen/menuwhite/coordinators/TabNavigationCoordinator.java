package com.dorrifen.menuwhite.coordinators;

/**
 * Leads from a tab to the screens behind it.
 */
public interface TabNavigationCoordinator {

    void goToLoyaltyProgramFragment();

    /**
     * @param title the text of the action that leads there
     */
    void goToLoyaltyProgramFragment(String title);
}
