package com.dorrifen.menuwhite.adapters.discounts;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorrifen.menuwhite.fragments.discounts.DiscountListFragment;
import com.dorrifen.menuwhite.fragments.discounts.OffersListFragment;
import com.dorrifen.menuwhite.fragments.discounts.OnScrollListener;
import com.dorrifen.menuwhite.fragments.discounts.RewardTabFragment;
import com.dorrifen.menuwhite.fragments.discounts.RewardsListFragment;
import com.dorrifen.sdk.modules.MenuCoreModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The rewards tab's pages: the rewards page at REWARD_TAB_POSITION and the offers page at
 * OFFERS_TAB_POSITION, or only the offers page when there are no rewards.
 */
public class RewardTabAdapter extends FragmentStateAdapter {

    private final List<DiscountListFragment> fragments = new ArrayList<>();

    /**
     * @param isOrderingFlow the pages list the same entries in the ordering flow
     */
    public RewardTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, boolean isOrderingFlow, OnScrollListener onScrollListener) {
        super(fragmentManager, lifecycle);
        if (MenuCoreModule.get().hasRewards()) {
            fragments.add(new RewardsListFragment());
        }
        fragments.add(RewardTabFragment.OFFERS_TAB_POSITION, new OffersListFragment());
        for (DiscountListFragment fragment : fragments) {
            fragment.setOnScrollListener(onScrollListener);
        }
    }

    public Fragment getFragmentByPosition(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
