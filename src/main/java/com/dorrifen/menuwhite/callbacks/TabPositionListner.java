package com.dorrifen.menuwhite.callbacks;

/**
 * A tab's page, told when the floating button is tapped while it shows.
 */
public interface TabPositionListner {

    void onFloatingButtonClick();
}
