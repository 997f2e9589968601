package com.dorrifen.menuwhite.models.analytics.type;

/**
 * Analytics events of the rewards screens.
 */
public enum RewardsType {
    VIEW_HOW_IT_WORKS
}
