/*
 * Holds one shared instance whose Callback returns fixed English labels for the views of
 * modifiers, price levels, order status, loyalty and the tab buttons. Each getter returns a string
 * literal rather than a looked-up resource, so these labels stay the same whatever the device
 * language.
 */
package com.dorrifen.menuwhite.accessibility;

/**
 * Gives the labels that screen readers read for the app's views.
 */
public class AccessibilityHandler {

    /**
     * Created eagerly when the class loads, so get() never returns null and needs no locking.
     */
    private static final AccessibilityHandler instance = new AccessibilityHandler();
    /**
     * There is one callback per handler, so every caller of getCallback() receives the same
     * object.
     */
    private final Callback callback = new Callback();

    public static AccessibilityHandler get() {
        return instance;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * This is a static nested class, so a Callback holds no reference to a handler and can be
     * created on its own.
     */
    public static class Callback {

        public String getItemModifierGroupName() {
            return "Modifier group";
        }

        public String getItemModifierGroupInstructions() {
            return "Modifier group rule";
        }

        public String getItemModifierName() {
            return "Modifier";
        }

        public String getItemModifierPrice() {
            return "Modifier price";
        }

        public String getItemModifierCheckboxImage() {
            return "Choose modifier";
        }

        public String getItemPriceLevelName() {
            return "Price level";
        }

        public String getItemPriceLevelPrice() {
            return "Price level price";
        }

        public String getItemPriceLevelCheckboxImage() {
            return "Choose price level";
        }

        public String getStatusHeaderTitleLabel() {
            return "Status";
        }

        public String getStatusHeaderDescriptionLabel() {
            return "Status message";
        }

        public String getStatusSubheadingTitleLabel() {
            return "Customer";
        }

        public String getStatusSubheadingDescriptionLabel() {
            return "Order time";
        }

        public String getRewardsEnterPromoCodeButton() {
            return "Loyalty action";
        }

        public String getLoyaltyFloatingHeaderTitleLabel() {
            return "Loyalty programme";
        }

        public String getLoyaltyFloatingHeaderPointsLabel() {
            return "Points";
        }

        public String getTabSwitcherViewFirstButton() {
            return "Offers tab";
        }

        public String getTabSwitcherViewSecondButton() {
            return "Rewards tab";
        }
    }
}
