/*
 * The offers page lists the loyalty module's offers with no second line. Its action opens the
 * loyalty programme screen titled with the promo code text.
 */
package com.dorrifen.menuwhite.fragments.discounts;

import com.dorrifen.sdk.models.LoyaltyModule;

import java.util.List;

/**
 * The offers page; its action is entering a promo code.
 */
public class OffersListFragment extends DiscountListFragment {

    @Override
    protected List<LoyaltyModule.Entry> getEntries(LoyaltyModule loyaltyModule) {
        return loyaltyModule.getOffers();
    }

    @Override
    protected String getDescription(LoyaltyModule.Entry entry) {
        return null;
    }

    @Override
    protected String getActionTitle() {
        return getString("enter_promo_code");
    }
}
