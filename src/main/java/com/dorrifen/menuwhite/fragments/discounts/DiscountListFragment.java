/*
 * Base of the rewards tab pages. It builds in code a scrolling vertical list with one section row
 * per loyalty entry; the subclass picks the entries and gives each row its second line. Scrolling
 * down and coming back to the top are reported to an optional listener, which RewardTabAdapter
 * sets before the view is made. A floating button tap goes to the host's coordinator.
 */
package com.dorrifen.menuwhite.fragments.discounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.dorrifen.menuwhite.callbacks.TabPositionListner;
import com.dorrifen.menuwhite.fragments.BaseFragment;
import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.views.molecules.sectionsview.SectionView;
import com.dorrifen.sdk.models.LoyaltyModule;

import java.util.List;

/**
 * A page of the rewards tab: a list of the loyalty module's entries. Its floating button action
 * leads to the loyalty programme screen under the action's title.
 */
public abstract class DiscountListFragment extends BaseFragment implements TabPositionListner {

    /**
     * Set from outside and not restored with the fragment, so it may be null; the scroll handler
     * checks for that.
     */
    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    protected abstract List<LoyaltyModule.Entry> getEntries(LoyaltyModule loyaltyModule);

    /**
     * @return the entry's second line, or null for none
     */
    protected abstract String getDescription(LoyaltyModule.Entry entry);

    protected abstract String getActionTitle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Without loyalty the page is an empty list, and a null list from the subclass is treated
        // the same way.
        List<LoyaltyModule.Entry> entries = coreModule.hasLoyalty() ? getEntries(coreModule.getLoyaltyModule()) : null;
        if (entries != null) {
            for (LoyaltyModule.Entry entry : entries) {
                SectionView row = new SectionView(getContext(), 0);
                row.setTitle(entry.getName());
                row.setDescription(getDescription(entry));
                row.setDividerStyle(1);
                list.addView(row);
            }
        }
        NestedScrollView scrollView = new NestedScrollView(requireContext());
        scrollView.setBackgroundColor(ResourceManager.getBackgroundDefault(getContext()));
        scrollView.addView(list);
        // The cast picks NestedScrollView's own listener over View.setOnScrollChangeListener,
        // which takes a lambda of the same shape.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (onScrollListener == null) {
                return;
            }
            // Any downward step reports down, for example 120 after 80. An upward step reports
            // only on reaching 0: scrolling from 300 to 100 says nothing, and from 100 to 0
            // reports the top.
            if (scrollY > oldScrollY) {
                onScrollListener.onScrollDown();
            } else if (scrollY == 0) {
                onScrollListener.onScrollToTop();
            }
        });
        return scrollView;
    }

    @Override
    public void onFloatingButtonClick() {
        // The title comes from the subclass. The host activity must implement
        // TabNavigationCoordinator.
        getActiveCoordinator().goToLoyaltyProgramFragment(getActionTitle());
    }
}
