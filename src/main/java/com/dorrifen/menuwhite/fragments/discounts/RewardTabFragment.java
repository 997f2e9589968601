/*
 * Shows a loyalty screen made of a point bar header, a rewards/offers tab strip driving a
 * non-swipeable ViewPager2 of child fragments from RewardTabAdapter, and an extended floating
 * button whose label, icon and visibility follow the selected tab and the program type. initView
 * reads the arguments, binds and styles the views, builds the tabs, applies popup adjustments and,
 * for CONVERT_TO_CURRENCY programs, adds an animated horizontal row of discount buttons. Tab
 * selection sets the pager page and page selection selects the tab, so the two stay in step.
 * Floating button clicks go to the current page fragment through TabPositionListner, point bar
 * clicks go to TabNavigationCoordinator, and activity results refresh the header and are passed on
 * to every child fragment.
 */
package com.dorrifen.menuwhite.fragments.discounts;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dorrifen.menuwhite.R;
import com.dorrifen.menuwhite.accessibility.AccessibilityHandler;
import com.dorrifen.menuwhite.activities.PopupActivity;
import com.dorrifen.menuwhite.adapters.discounts.DiscountButtonsAdapter;
import com.dorrifen.menuwhite.adapters.discounts.RewardTabAdapter;
import com.dorrifen.menuwhite.callbacks.TabPositionListner;
import com.dorrifen.menuwhite.coordinators.TabNavigationCoordinator;
import com.dorrifen.menuwhite.fragments.BaseFragment;
import com.dorrifen.menuwhite.models.analytics.AnalyticsCustomAttributes;
import com.dorrifen.menuwhite.models.analytics.EventData;
import com.dorrifen.menuwhite.models.analytics.LinkLocations;
import com.dorrifen.menuwhite.models.analytics.type.RewardsType;
import com.dorrifen.menuwhite.models.loyalty.DiscountButton;
import com.dorrifen.menuwhite.utils.CurrencyUtils;
import com.dorrifen.menuwhite.utils.DrawablesUtil;
import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.utils.TypefaceProvider;
import com.dorrifen.menuwhite.viewmodels.branding.AssetsHelper;
import com.dorrifen.menuwhite.views.CustomTypefaceSpan;
import com.dorrifen.menuwhite.views.Font;
import com.dorrifen.menuwhite.views.custom.HorizontalRecyclerView;
import com.dorrifen.menuwhite.views.custom.RewardTabView;
import com.dorrifen.menuwhite.views.elements.textviews.MenuTextView;
import com.dorrifen.menuwhite.views.molecules.pointbar.PointBarFullView;
import com.dorrifen.sdk.models.ProgramType;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.resources.StringResourceParameter;

import java.util.ArrayList;
import java.util.List;

public class RewardTabFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static and not final, evaluated once when the class is loaded, so OFFERS_TAB_POSITION
     * reflects hasRewards at that moment. Without rewards both positions are 0, which makes the
     * rewards and offers tabs share index 0.
     */
    public static int REWARD_TAB_POSITION = 0;
    public static int OFFERS_TAB_POSITION = MenuCoreModule.get().hasRewards() ? 1 : 0;
    private static final float ALPHA_DELAY = 0.7f;

    private PointBarFullView pointBarFullView;
    private ExtendedFloatingActionButton rewardFloatingButton;
    private TabLayout rewardTabLayout;
    private ViewPager2 rewardViewPager;
    private RewardTabAdapter rewardTabFragmentAdapter;
    private String pointName;
    private boolean isOfferTab;
    private AssetsHelper assetsHelper;
    private boolean openedFromPopup;
    private AppBarLayout appBarLayout;

    private HorizontalRecyclerView rvButtons;
    private MenuTextView headerView;
    private View dividerView;
    private DiscountButtonsAdapter discountButtonsAdapter;
    private MenuTextView offersSmallTitle;
    private FrameLayout flHeader;
    private boolean isOrderingFlow;

    @Override
    public void onResume() {
        super.onResume();
        // Three cases: currency conversion programs never show the button here; kiosk/POS loyalty
        // outside a popup shows it only once the expected child fragments exist (two pages, or one
        // when there are no rewards); otherwise it shows only when the current page holds an
        // OffersListFragment.
        if (coreModule.getProgramType() == ProgramType.CONVERT_TO_CURRENCY) {
            rewardFloatingButton.setVisibility(View.GONE);
        } else if (!openedFromPopup && coreModule.hasLoyalty() && (coreModule.allowForKiosk() || coreModule.allowForPos())) {
            // This branch only ever sets VISIBLE; with any other child count the button keeps
            // whatever visibility it already had.
            if (getChildFragmentManager().getFragments().size() == 2 || (getChildFragmentManager().getFragments().size() == 1 && !coreModule.hasRewards())) {
                rewardFloatingButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (rewardTabFragmentAdapter.getFragmentByPosition(rewardViewPager.getCurrentItem()) instanceof OffersListFragment) {
                rewardFloatingButton.setVisibility(View.VISIBLE);
            } else {
                rewardFloatingButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getScreenName() {
        return R.string.analytics_rewards_tab;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reward_tab, container, false);
        return initView(rootView);
    }

    /**
     * Missing arguments leave both flags false, so the rewards tab is selected and the adapter
     * gets a false ordering flag.
     */
    private void getFragmentArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            isOfferTab = extras.getBoolean("rewards_tab_select", false);
            // The value stored under this key becomes isOrderingFlow and is handed to
            // RewardTabAdapter.
            isOrderingFlow = extras.getBoolean("is_referral_push_flow", false);
        }
    }

    private View initView(View rootView) {

        // Must run first, because isOfferTab and isOrderingFlow are read below by the adapter and
        // by setRewardTabLayout.
        getFragmentArguments();

        assetsHelper = new AssetsHelper();

        rewardTabLayout = rootView.findViewById(R.id.rewards_tab_layout);
        rewardViewPager = rootView.findViewById(R.id.rewards_view_pager);
        // Swiping is off, so pages change only through setCurrentItem from tab selection.
        rewardViewPager.setUserInputEnabled(false);
        pointBarFullView = rootView.findViewById(R.id.point_bar);
        if (coreModule.getProgramType() == ProgramType.SURPRISE_AND_DELIGHT) {
            pointBarFullView.setNumberOfPointsTextStyle(10);
        }
        rewardFloatingButton = rootView.findViewById(R.id.reward_floating_button);
        appBarLayout = rootView.findViewById(R.id.appbar);
        dividerView = rootView.findViewById(R.id.divider_view);
        rewardTabLayout.setTabRippleColor(null);
        headerView = rootView.findViewById(R.id.headerView);
        offersSmallTitle = rootView.findViewById(R.id.offers_small_title);

        flHeader = rootView.findViewById(R.id.flHeader);
        flHeader.setBackgroundColor(ResourceManager.getBackgroundDefault(requireContext()));
        rootView.findViewById(R.id.reward_tab_whole_layout).setBackgroundColor(ResourceManager.getBackgroundDefault(requireContext()));
        rootView.findViewById(R.id.header_reward_tab_layout).setBackgroundColor(ResourceManager.getBackgroundDefault(requireContext()));
        rewardTabLayout.setBackgroundColor(ResourceManager.getBackgroundDefault(requireContext()));

        offersSmallTitle.setVisibility(View.GONE);
        offersSmallTitle.setText(getString("offers"));

        // The offers header shows for currency conversion and surprise-and-delight programs when a
        // loyalty module exists; otherwise it shows only when there are no rewards, in which case
        // it titles the single offers page.
        if ((coreModule.getLoyaltyModule() != null) && (coreModule.getProgramType() == ProgramType.CONVERT_TO_CURRENCY || coreModule.getProgramType() == ProgramType.SURPRISE_AND_DELIGHT)) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(coreModule.hasRewards() ? View.GONE : View.VISIBLE);
        }

        headerView.setText(getString("offers"));
        // The tab strip is needed only when both pages exist and the program is neither of the two
        // special types.
        rewardTabLayout.setVisibility((coreModule.hasRewards() && coreModule.getProgramType() != ProgramType.CONVERT_TO_CURRENCY && coreModule.getProgramType() != ProgramType.SURPRISE_AND_DELIGHT) ? View.VISIBLE : View.GONE);
        pointBarFullView.setVisibility(coreModule.hasRewards() ? View.VISIBLE : View.GONE);
        // An empty point name keeps the earn_points and collect_points texts free of a loyalty
        // term when loyalty is off.
        pointName = coreModule.hasLoyalty() ? getString("points_plural") : "";
        // The pages report their scrolling here, so the floating button expands with its label at
        // the top and shrinks to its icon while scrolling down.
        rewardTabFragmentAdapter = new RewardTabAdapter(getChildFragmentManager(), getLifecycle(), isOrderingFlow, new OnScrollListener() {
            @Override
            public void onScrollToTop() {
                rewardFloatingButton.extend();
            }

            @Override
            public void onScrollDown() {
                rewardFloatingButton.shrink();
            }
        });

        rewardViewPager.setAdapter(rewardTabFragmentAdapter);
        // pager state is not saved
        rewardViewPager.setSaveEnabled(false);
        // Tabs are built before checkIfOpenInPopup, so the showAndHideFloatingButton call inside
        // setRewardTabLayout still sees openedFromPopup as false.
        setRewardTabLayout();
        // Has to come before the discount buttons are built, because prepareButtons and
        // DiscountButtonsAdapter read openedFromPopup.
        checkIfOpenInPopup();
        rewardFloatingButton.setTypeface(TypefaceProvider.getTypeFace(getContext(), Font.BODY_SEMIBOLD));
        rewardFloatingButton.setTextColor(ResourceManager.getBackgroundDefault(getContext()));
        rewardFloatingButton.setOnClickListener(this);
        rewardFloatingButton.setContentDescription(AccessibilityHandler.get().getCallback().getRewardsEnterPromoCodeButton());

        pointBarFullView.setOnClickListener(this);
        pointBarFullView.setTitleContentDescription(AccessibilityHandler.get().getCallback().getLoyaltyFloatingHeaderTitleLabel());
        pointBarFullView.setNumberOfPointsContentDescription(AccessibilityHandler.get().getCallback().getLoyaltyFloatingHeaderPointsLabel());
        pointBarFullView.setPointBarImage(brandResourceManager.getAsset(getContext(), "disclosure_16"), DrawablesUtil.iconDisclosure16(getContext()));
        // Surprise-and-delight programs use a barcode icon in place of the coin; each setter
        // receives a brand asset together with a DrawablesUtil drawable.
        pointBarFullView.setCoinImage((coreModule.getProgramType() == ProgramType.SURPRISE_AND_DELIGHT ? brandResourceManager.getAsset(getContext(), "barcode_32") : brandResourceManager.getAsset(getContext(), "coin")),
                coreModule.getProgramType() == ProgramType.SURPRISE_AND_DELIGHT ? DrawablesUtil.iconBarCode32(getContext()) : DrawablesUtil.iconCoin(getContext()));


        if (coreModule.getLoyaltyModule() != null && coreModule.getProgramType() == ProgramType.CONVERT_TO_CURRENCY) {
            rvButtons = rootView.findViewById(R.id.rvButtons);
            rvButtons.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            discountButtonsAdapter = new DiscountButtonsAdapter(prepareButtons(), getActiveCoordinator(), openedFromPopup);
            rvButtons.addItemDecoration(getItemEndDividerDecoration());
            rvButtons.setAdapter(discountButtonsAdapter);

            // Starting at the last button and then smooth scrolling back to index 0 after 500 ms,
            // together with the push_left_in animation, makes the row slide into view ending on
            // the first button.
            rvButtons.scrollToPosition(discountButtonsAdapter.getItemCount() - 1);

            // The handler runs on the main looper, so the delayed scroll touches rvButtons on the
            // UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in);
            rvButtons.startAnimation(animation);
            handler.postDelayed(() -> rvButtons.smoothScrollToPosition(0), 500);
        }

        // Fills the point bar for the current login state; onActivityResult calls it again to
        // refresh after another screen returns.
        updateView();
        rootView.findViewById(R.id.divider_view).setBackgroundColor(ResourceManager.getLineDark10(getContext()));
        setBackground();
        return rootView;
    }

    private void setBackground() {
        // Tints the existing background drawable, so the button keeps its shape and takes the
        // brand button color.
        rewardFloatingButton.getBackground().setTint(ResourceManager.getButtonDefault(getContext()));
        rewardTabLayout.setBackgroundColor(ResourceManager.getBackgroundDefault(getContext()));
    }

    private void updateView() {
        // Logged-in users see their balance and a greeting; logged-out users see an earn-points
        // prompt with no number.
        if (coreModule.isLoggedIn()) {
            handleLoggedInUser();
        } else {
            handleLoggedOutUser();
        }
    }

    private void handleLoggedOutUser() {
        pointBarFullView.setNumberOfPointsText(null);

        // Only the join_now part is bolded. With "Earn points" and "Join now", the joined text is
        // "Earn points Join now", and the span runs from index 12 to 20. indexOf returns the first
        // match, so if the earn text already contains the join text, the bold lands there.
        String joinNowText = getString("earn_points", new StringResourceParameter("points", pointName)) + " " + getString("join_now");
        SpannableString stringTobBeBold = new SpannableString(joinNowText);
        stringTobBeBold.setSpan(new CustomTypefaceSpan(TypefaceProvider.getTypeFace(getContext(), Font.BODY_BOLD)),
                joinNowText.indexOf(getString("join_now")),
                joinNowText.indexOf(getString("join_now")) + getString("join_now").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pointBarFullView.setTitle(stringTobBeBold);
    }

    private boolean isKioskOrPosEnabled() {
        return coreModule.hasLoyalty() && (coreModule.allowForKiosk() || coreModule.allowForPos());
    }

    private void handleLoggedInUser() {
        // Computed up front but not used for surprise-and-delight programs, which show the
        // loyalty_header string in place of a number.
        String numberOfPointsText = String.valueOf(coreModule.getPointsBalance());
        if (coreModule.getProgramType() == ProgramType.SURPRISE_AND_DELIGHT) {
            pointBarFullView.setNumberOfPointsText(getString("loyalty_header"));
        } else if (!coreModule.isMenuLoyaltyProgram() && coreModule.getProgramType() == ProgramType.CONVERT_TO_CURRENCY) {
            // Without customer account loyalty the suffix is empty. With a balance of 120 and a
            // formatted credit of "$5.00", the text becomes "120 | $5.00".
            String creditString = coreModule.getCustomerAccountLoyalty() != null ? " | " + CurrencyUtils.getFormattedLocalizedCurrency(coreModule.getCustomerAccountLoyalty().getBankedCurrency(), coreModule.getBrand().getCurrency(), coreModule.getCountry().getCurrencySettings()) : "";
            pointBarFullView.setNumberOfPointsText(numberOfPointsText + creditString);
        } else {
            pointBarFullView.setNumberOfPointsText(numberOfPointsText);
        }

        // A missing account greets with an empty name rather than failing.
        String customerName = coreModule.getAccount() != null ? coreModule.getAccount().getFirstname() : "";
        pointBarFullView.setTitle(getString("hi", new StringResourceParameter("customer_name", customerName)));
        pointBarFullView.setPointBarTextColor();
    }

    private void checkIfOpenInPopup() {
        // Without rewards there is no tab strip, so the divider is hidden and the offers header
        // gets the top spacing: none inside a popup, margin_48 otherwise.
        if (!coreModule.hasRewards()) {
            dividerView.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
            layoutParams.topMargin = (getActivity() instanceof PopupActivity) ? 0 : getContext().getResources().getDimensionPixelSize(R.dimen.margin_48);
        }

        // The layout params are edited in place while the view is still being built in
        // onCreateView, before its first layout pass.
        if (getActivity() instanceof PopupActivity) {
            openedFromPopup = true;
            RelativeLayout.LayoutParams pointBarLayoutParams = (RelativeLayout.LayoutParams) pointBarFullView.getLayoutParams();
            pointBarLayoutParams.topMargin = 0;
            RelativeLayout.LayoutParams floatingButtonLayoutParams = (RelativeLayout.LayoutParams) rewardFloatingButton.getLayoutParams();
            floatingButtonLayoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.margin_24);

            // Inside a popup the point bar is hidden entirely, overriding the visibility set
            // earlier in initView.
            pointBarFullView.setVisibility(View.GONE);
        }
    }

    private void setRewardTabLayout() {
        // Two tabs are always added, even when only one page exists; the strip is then hidden in
        // initView.
        rewardTabLayout.addTab(rewardTabLayout.newTab());
        rewardTabLayout.addTab(rewardTabLayout.newTab());

        rewardTabLayout.setTabIndicatorFullWidth(false);

        rewardTabLayout.setTabTextColors(ResourceManager.getFontDefaultColor60(getContext()), ResourceManager.getAccentDefault(getContext()));
        rewardTabLayout.setSelectedTabIndicatorColor(ResourceManager.getAccentDefault(getContext()));

        RewardTabView rewardsTabView = new RewardTabView(getContext());
        RewardTabView offersTabView = new RewardTabView(getContext());

        offersTabView.setTabTitleText(getString("offers"));
        offersTabView.setTabTitleColor(ResourceManager.getFontDefaultColor60(getContext()));
        offersTabView.setContentDescription(AccessibilityHandler.get().getCallback().getTabSwitcherViewFirstButton());
        rewardsTabView.setTabTitleText(getString("rewards"));
        rewardsTabView.setTabTitleColor(ResourceManager.getFontDefaultColor60(getContext()));
        rewardsTabView.setContentDescription(AccessibilityHandler.get().getCallback().getTabSwitcherViewSecondButton());

        // When both positions are 0, the second call replaces the rewards view, so the single tab
        // carries the offers view.
        rewardTabLayout.getTabAt(REWARD_TAB_POSITION).setCustomView(rewardsTabView);
        rewardTabLayout.getTabAt(OFFERS_TAB_POSITION).setCustomView(offersTabView);
        ((RewardTabView) (rewardTabLayout.getTabAt(rewardTabLayout.getSelectedTabPosition())
                .getCustomView()))
                .setTabTitleColor(ResourceManager.getAccentDefault(getContext()));

        // Picks the floating button icon for the tab selected at this point, which is the first
        // added tab because selectTab has not run yet.
        getTabIcon();

        // On the initial label, surprise-and-delight programs get the promo code text on every
        // tab; otherwise only the offers tab does, and other tabs get collect_points.
        rewardFloatingButton.setText(
                rewardTabLayout.getSelectedTabPosition() == OFFERS_TAB_POSITION ? getString("enter_promo_code") :
                (coreModule.getProgramType() == ProgramType.SURPRISE_AND_DELIGHT ? getString("enter_promo_code") : getString("collect_points", new StringResourceParameter("points", pointName)))

        );
        showAndHideFloatingButton(rewardTabLayout.getSelectedTabPosition());

        // Registered before selectTab below, so an initial selection of the offers tab passes
        // through onTabSelected and moves the pager.
        rewardTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                rewardViewPager.setCurrentItem(tab.getPosition());
                ((RewardTabView) tab.getCustomView())
                        .setTabTitleColor(ResourceManager.getAccentDefault(getContext()));
                getTabIcon();
                // Here the label depends only on the tab: the offers tab gets enter_promo_code,
                // and any other tab gets collect_points.
                rewardFloatingButton.setText(rewardTabLayout.getSelectedTabPosition() == OFFERS_TAB_POSITION
                        ? getString("enter_promo_code") : getString("collect_points", new StringResourceParameter("points", pointName)));
                showAndHideFloatingButton(rewardTabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((RewardTabView) tab.getCustomView())
                        .setTabTitleColor(ResourceManager.getFontDefaultColor60(getContext()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // If the target tab is already selected, only onTabReselected fires, which does nothing,
        // and the pager stays on its first page.
        rewardTabLayout.selectTab(rewardTabLayout.getTabAt(isOfferTab ? OFFERS_TAB_POSITION : REWARD_TAB_POSITION));

        // Keeps the tab strip in step when the page changes through the pager itself. Selecting
        // the tab again calls setCurrentItem with the same page.
        rewardViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                rewardTabLayout.selectTab(rewardTabLayout.getTabAt(position));
            }
        });
    }

    private void getTabIcon() {
        // A barcode icon marks the points collection action; the offers tab and
        // surprise-and-delight programs get the promotion icon.
        if (rewardTabLayout.getSelectedTabPosition() != OFFERS_TAB_POSITION && coreModule.getProgramType() != ProgramType.SURPRISE_AND_DELIGHT) {
            assetsHelper.loadRemoteDrawable(rewardFloatingButton, brandResourceManager.getAsset(getContext(), "bar_code"),
                    DrawablesUtil.getBarcode(getContext()));
        } else {
            assetsHelper.loadRemoteDrawable(rewardFloatingButton, brandResourceManager.getAsset(getContext(), "promotion"),
                    DrawablesUtil.getIconPromotion(getContext()));
        }
    }

    /**
     * Kiosk/POS loyalty outside a popup keeps the button on every tab; otherwise it shows only on
     * the offers tab.
     */
    public void showAndHideFloatingButton(int tabPosition) {
        if (!openedFromPopup && isKioskOrPosEnabled()) {
            rewardFloatingButton.setVisibility(View.VISIBLE);
        } else {
            rewardFloatingButton.setVisibility(tabPosition == OFFERS_TAB_POSITION ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateView();
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Passes the same request, result and data to every fragment held by the child manager, so
        // each page can react to the result too.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so the point bar and the floating button need distinct ids.
        if (v.getId() == rewardFloatingButton.getId()) {
            handleOnFloatingButtonClick();
        } else if (v.getId() == pointBarFullView.getId()) {
            handleClickOnPointBarView();
        }
    }

    private void handleClickOnPointBarView() {
        // Logs the same how-it-works event and attributes as the floating button click, then moves
        // to the loyalty program screen. The active coordinator has to be a
        // TabNavigationCoordinator, or the cast throws.
        analyticsCallback.logEventData(new EventData.Builder(RewardsType.VIEW_HOW_IT_WORKS)
                .addCustomAttribute(getString(AnalyticsCustomAttributes.SOURCE_PAGE), getString(getScreenName()))
                .addCustomAttribute(getString(AnalyticsCustomAttributes.LINK_LOCATION), LinkLocations.HOW_IT_WORKS_LINK.value(getApplicationContext())).build());
        ((TabNavigationCoordinator) getActiveCoordinator()).goToLoyaltyProgramFragment();
    }

    private void handleOnFloatingButtonClick() {
        analyticsCallback.logEventData(new EventData.Builder(RewardsType.VIEW_HOW_IT_WORKS)
                .addCustomAttribute(getString(AnalyticsCustomAttributes.SOURCE_PAGE), getString(getScreenName()))
                .addCustomAttribute(getString(AnalyticsCustomAttributes.LINK_LOCATION), LinkLocations.HOW_IT_WORKS_LINK.value(getApplicationContext())).build());
        ((TabPositionListner) rewardTabFragmentAdapter.getFragmentByPosition(rewardTabLayout.getSelectedTabPosition())).onFloatingButtonClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every child page when the view goes away, so the pager starts with fresh
        // fragments next time. commitAllowingStateLoss lets the removal go through even after
        // state has been saved.
        getChildFragmentManager().getFragments().stream().forEach(fragment ->
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss()
        );
    }

    private ArrayList<DiscountButton> prepareButtons() {
        ArrayList<DiscountButton> result = new ArrayList<>();
        // Order is fixed: use credit, collect points, enter promo code. The credit label shows the
        // formatted balance only when the user is logged in and the screen is in a popup;
        // otherwise it uses the plain use_credits text.
        result.add(new DiscountButton(DiscountButton.Companion.getBUTTON_USE_CREDIT(), coreModule.isLoggedIn() && openedFromPopup ? getString("use_credits_balance",
                new StringResourceParameter("credit_balance", CurrencyUtils.getFormattedLocalizedCurrency(coreModule.getBankedCurrencyBalance(), coreModule.getBrand().getCurrency(), coreModule.getCountry().getCurrencySettings()))) : getString("use_credits"), DrawablesUtil.getIconCash(getContext())));
        result.add(new DiscountButton(DiscountButton.Companion.getBUTTON_COLLECT_POINTS(), getString("collect_points", new StringResourceParameter("points", getString("points_plural"))), DrawablesUtil.iconBarCode(getContext())));
        result.add(new DiscountButton(DiscountButton.Companion.getBUTTON_ENTER_PROMO_CODE(), getString("enter_promo_code"), DrawablesUtil.getIconPromotion(getContext())));
        return result;
    }

    @NonNull
    private DividerItemDecoration getItemEndDividerDecoration() {
        //item decoration for spaces between items
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), LinearLayoutManager.HORIZONTAL) {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets a margin_8 gap on its right, including the last one.
                outRect.right = getResources().getDimensionPixelSize(R.dimen.margin_8);
            }
        };
        // A transparent drawable keeps the decoration from drawing a divider line, leaving only
        // the spacing.
        decoration.setDrawable(new ColorDrawable(Color.TRANSPARENT));
        return decoration;
    }
}
