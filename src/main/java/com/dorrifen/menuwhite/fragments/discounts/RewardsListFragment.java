package com.dorrifen.menuwhite.fragments.discounts;

import com.dorrifen.sdk.models.LoyaltyModule;
import com.dorrifen.sdk.models.ProgramType;
import com.dorrifen.sdk.resources.StringResourceParameter;

import java.util.List;

/**
 * The rewards page, each reward with its points; its action is collecting points, or entering a
 * promo code in SURPRISE_AND_DELIGHT.
 */
public class RewardsListFragment extends DiscountListFragment {

    @Override
    protected List<LoyaltyModule.Entry> getEntries(LoyaltyModule loyaltyModule) {
        return loyaltyModule.getRewards();
    }

    @Override
    protected String getDescription(LoyaltyModule.Entry entry) {
        return entry.getPoints() + " " + getString("points_plural");
    }

    @Override
    protected String getActionTitle() {
        return coreModule.getProgramType() == ProgramType.SURPRISE_AND_DELIGHT ? getString("enter_promo_code")
                : getString("collect_points", new StringResourceParameter("points", getString("points_plural")));
    }
}
