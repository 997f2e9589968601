/*
 * Opens MainActivity and PopupActivity against the local server and the app's settings file to
 * check the rewards screen for each loyalty setup. It covers the point bar, rewards tabs, offers
 * header, action rows and floating button. Tests that need a different setup edit the settings
 * before opening the activity, because the screen reads them while it is built. The helpers idle
 * the main looper before reading texts, so clicks and loads have taken effect.
 */
package com.dorrifen.menuwhite.fragments.discounts;

import static com.dorrifen.TestSupport.settings;
import static com.dorrifen.stubs.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrifen.TestSupport;
import com.dorrifen.menuwhite.R;
import com.dorrifen.menuwhite.activities.MainActivity;
import com.dorrifen.menuwhite.activities.PopupActivity;
import com.dorrifen.menuwhite.views.CustomTypefaceSpan;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.stubs.AppHost;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardTabFragmentTest {

    /**
     * Runs before every test so that requests reach the local server.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
    }

    private static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Runs the main looper's queued work so that fragments and posted steps finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> shown(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    private static String screen(Activity activity) {
        // Idles first so that a screen opened by a click is in place. Joining the texts with |
        // lets one assertion compare the whole window in order.
        shadowOf(Looper.getMainLooper()).idle();
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    private static ExtendedFloatingActionButton floatingButton(Activity activity) {
        return activity.findViewById(R.id.reward_floating_button);
    }

    @Test
    public void opensInTheTabNavigationWithPointsRewardsAndTheLoadedMenu() {
        // Clearing the menu makes the later wait prove that this screen loaded it from the server,
        // rather than finding one left by an earlier test.
        MenuCoreModule.get().setMenu(null);
        MainActivity activity = open(MainActivity.class, null);

        assertEquals(Arrays.asList("Hi Ana", "180"), shown(activity, R.id.point_bar));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rewards_tab_layout).getVisibility());
        assertEquals(Arrays.asList("Free coffee", "50 points", "Dessert of the day", "120 points"), shown(activity, R.id.rewards_view_pager));
        assertEquals(View.GONE, floatingButton(activity).getVisibility());
        // The menu loads asynchronously, so the test waits for it before checking its name.
        AppHost.waitFor(() -> MenuCoreModule.get().getMenu() != null);
        assertEquals("Lunch", MenuCoreModule.get().getMenu().getName());
    }

    @Test
    public void loggedOutInvitesToJoinWithJoinNowInBoldAndNoPoints() throws Exception {
        // Removing the customer key leaves that field null after loadSettings, so isLoggedIn is
        // false.
        settings(json -> json.remove("customer"));
        MainActivity activity = open(MainActivity.class, null);

        assertEquals(Arrays.asList("Earn points with every order. Join now"), shown(activity, R.id.point_bar));
        // The point bar's second child holds the title and, at index 1, a line that must be gone
        // when logged out.
        ViewGroup texts = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.point_bar)).getChildAt(1);
        Spanned title = (Spanned) ((TextView) texts.getChildAt(0)).getText();
        CustomTypefaceSpan[] spans = title.getSpans(0, title.length(), CustomTypefaceSpan.class);
        // Only the span's range must be bold, so the test reads the text between the first
        // CustomTypefaceSpan's start and end.
        assertEquals("Join now", title.subSequence(title.getSpanStart(spans[0]), title.getSpanEnd(spans[0])).toString());
        assertEquals(Typeface.BOLD, spans[0].getTypeface().getStyle());
        assertEquals(View.GONE, texts.getChildAt(1).getVisibility());
    }

    @Test
    public void convertToCurrencyAddsTheCreditAndARowOfActions() throws Exception {
        // addProperty overwrites the program type inside the file's loyalty object.
        settings(json -> json.getAsJsonObject("loyalty").addProperty("program_type", "CONVERT_TO_CURRENCY"));
        MainActivity activity = open(MainActivity.class, null);

        // The second text pairs the point balance with the currency credit, which has a decimal
        // comma and a non-breaking space before the euro sign.
        assertEquals(Arrays.asList("Hi Ana", "180 | 4,50\u00a0€"), shown(activity, R.id.point_bar));
        assertEquals(Arrays.asList("Offers"), shown(activity, R.id.flHeader));
        assertEquals(View.GONE, activity.findViewById(R.id.rewards_tab_layout).getVisibility());
        assertEquals(View.GONE, floatingButton(activity).getVisibility());
        RecyclerView buttons = activity.findViewById(R.id.rvButtons);
        assertEquals(Arrays.asList("Use credits", "Collect points", "Enter promo code"), texts(buttons));

        // Clicking the first row must open its own screen, showing its title and the explanation
        // text.
        buttons.getChildAt(0).performClick();
        assertEquals("Use credits|Collect points with every order and spend them on rewards.", screen(activity));
    }

    @Test
    public void inThePopupTheCreditBalanceIsOnTheFirstActionThePointBarIsHiddenAndBackRestoresTheScreen() throws Exception {
        settings(json -> json.getAsJsonObject("loyalty").addProperty("program_type", "CONVERT_TO_CURRENCY"));
        PopupActivity activity = open(PopupActivity.class, new Intent().putExtra(PopupActivity.EXTRA_SCREEN, PopupActivity.SCREEN_REWARDS));

        assertEquals(View.GONE, activity.findViewById(R.id.point_bar).getVisibility());
        RecyclerView buttons = activity.findViewById(R.id.rvButtons);
        assertEquals("Use credits (4,50\u00a0€)", texts(buttons).get(0));

        // The window text is saved before the click so the test can check that back returns to
        // exactly this screen.
        String before = screen(activity);
        buttons.getChildAt(2).performClick();
        assertEquals("Enter promo code|Collect points with every order and spend them on rewards.", screen(activity));
        // Goes through the dispatcher, so registered back callbacks run as they would on a device
        // back press.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(before, screen(activity));
    }

    @Test
    public void surpriseAndDelightShowsTheLoyaltyHeaderAndThePromoAction() throws Exception {
        settings(json -> json.getAsJsonObject("loyalty").addProperty("program_type", "SURPRISE_AND_DELIGHT"));
        MainActivity activity = open(MainActivity.class, null);

        assertEquals(Arrays.asList("Hi Ana", "Your surprises"), shown(activity, R.id.point_bar));
        assertEquals("Enter promo code", floatingButton(activity).getText().toString());
    }

    @Test
    public void withoutRewardsOnlyTheOffersPageShowsWithItsAction() throws Exception {
        // An empty rewards array makes hasRewards false, so only the offers page should remain.
        settings(json -> json.getAsJsonObject("loyalty").add("rewards", new JsonArray()));
        int offersTabPosition = RewardTabFragment.OFFERS_TAB_POSITION;
        // OFFERS_TAB_POSITION is a mutable static. With no rewards page, offers is the only page,
        // so the test sets it to 0 and restores it in finally so later tests see the original
        // value.
        RewardTabFragment.OFFERS_TAB_POSITION = 0;
        try {
            MainActivity activity = open(MainActivity.class, null);

            assertEquals(View.GONE, activity.findViewById(R.id.point_bar).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.rewards_tab_layout).getVisibility());
            assertEquals(Arrays.asList("Offers"), shown(activity, R.id.flHeader));
            assertEquals(Arrays.asList("Two pizzas for the price of one on Tuesdays", "10% off takeaway orders"), shown(activity, R.id.rewards_view_pager));
            assertEquals(View.VISIBLE, floatingButton(activity).getVisibility());
            assertEquals("Enter promo code", floatingButton(activity).getText().toString());
        } finally {
            RewardTabFragment.OFFERS_TAB_POSITION = offersTabPosition;
        }
    }

    @Test
    public void theOffersTabBringsItsActionAndTheButtonLeadsToIt() {
        MainActivity activity = open(MainActivity.class, null);
        TabLayout tabs = activity.findViewById(R.id.rewards_tab_layout);

        // Selecting the tab by the fragment's own constant keeps this test valid if the tab order
        // changes.
        tabs.getTabAt(RewardTabFragment.OFFERS_TAB_POSITION).select();
        // Runs the work queued by the tab change before the floating button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, floatingButton(activity).getVisibility());
        assertEquals("Enter promo code", floatingButton(activity).getText().toString());
        assertTrue(shown(activity, R.id.rewards_view_pager).contains("10% off takeaway orders"));

        floatingButton(activity).performClick();
        assertEquals("Enter promo code|Collect points with every order and spend them on rewards.", screen(activity));
    }

    @Test
    public void aTapOnThePointBarShowsHowTheProgrammeWorks() {
        MainActivity activity = open(MainActivity.class, null);

        activity.findViewById(R.id.point_bar).performClick();
        assertEquals("How it works|Collect points with every order and spend them on rewards.", screen(activity));
    }
}
