/*
 * Builds in code a vertical layout with a toolbar over a content frame, then fills the frame with
 * one screen picked by the intent's EXTRA_SCREEN. For the tickets screen it first posts a request
 * for the current singular point's unpaid tickets and stores the answer in the core module. It
 * then shows the ticket selection, which ends the activity through onOrderSelected with the chosen
 * ticket as the result. Hosted fragments reach the toolbar and status bar setters through
 * BaseFragment's popupCordinator.
 */
package com.dorrifen.menuwhite.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrifen.menuwhite.coordinators.TabNavigationCoordinator;
import com.dorrifen.menuwhite.fragments.discounts.RewardTabFragment;
import com.dorrifen.menuwhite.fragments.loyalty.LoyaltyProgramFragment;
import com.dorrifen.menuwhite.fragments.selecttablefragments.TicketSelectionFragment;
import com.dorrifen.sdk.models.UnpaidTicket;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.modules.modulesmodels.comrequestbodies.UnpaidTicketsRequest;
import com.dorrifen.sdk.modules.volley.comrequests.PostUnpaidPosTicketsRequest;

/**
 * A toolbar over one screen, chosen by the intent's EXTRA_SCREEN: SCREEN_TICKETS picks the ticket
 * to pay and ends with it as the result (EXTRA_TICKET), SCREEN_REWARDS shows the rewards tab with
 * the intent's extras as its arguments.
 */
public class PopupActivity extends AppCompatActivity implements TabNavigationCoordinator {

    public static final String EXTRA_SCREEN = "screen";
    public static final String EXTRA_TICKET = "ticket";
    public static final String SCREEN_TICKETS = "tickets";
    public static final String SCREEN_REWARDS = "rewards";
    public static final String SCREEN_LOYALTY = "loyalty";

    private final MenuCoreModule coreModule = MenuCoreModule.get();
    private Toolbar toolbar;
    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        content = new FrameLayout(this);
        // replace() needs a container with an id, so the frame gets a generated id before any
        // transaction names it.
        content.setId(View.generateViewId());
        layout.addView(toolbar);
        // A height of 0 with weight 1 makes the frame take all the height left below the toolbar.
        layout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        // On re-creation neither the ticket request nor the first fragment is repeated; fragments
        // are left to the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        String screen = getIntent().getStringExtra(EXTRA_SCREEN);
        if (SCREEN_TICKETS.equals(screen)) {
            loadUnpaidTickets();
        } else if (SCREEN_LOYALTY.equals(screen)) {
            goToLoyaltyProgramFragment();
        } else {
            // Any other or missing screen value falls back to the rewards tab. That tab receives
            // all of the intent's extras, EXTRA_SCREEN included, as its arguments.
            RewardTabFragment fragment = new RewardTabFragment();
            fragment.setArguments(getIntent().getExtras());
            show(fragment, false);
        }
    }

    /**
     * Asks the server for the current singular point's unpaid tickets, then lets the user pick one.
     * Without an answer the popup ends with no ticket.
     */
    private void loadUnpaidTickets() {
        UnpaidTicketsRequest body = new UnpaidTicketsRequest.Builder().addSingularPointId(coreModule.getCurrentSingularPoint()).build();
        // The tickets are stored in the core module before the selection fragment is shown,
        // because that fragment is given no arguments. On error no result is set, so the caller
        // gets RESULT_CANCELED.
        coreModule.getRequestQueue(this).add(new PostUnpaidPosTicketsRequest(this, coreModule.getVenueId(), body, response -> {
            coreModule.setUnpaidTickets(response.getUnpaidTickets());
            show(new TicketSelectionFragment(), false);
        }, error -> finish()));
    }

    private void show(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(content.getId(), fragment);
        // With an empty back stack Back ends the popup. First screens are therefore not stacked,
        // and pressing Back on them never leaves an empty frame.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void setStatusbarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setActionbarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Ends the popup with the chosen ticket, or with none.
     */
    public void onOrderSelected(UnpaidTicket unpaidTicket) {
        // RESULT_OK is set even for a null ticket, so the caller has to check EXTRA_TICKET itself.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TICKET, unpaidTicket));
        finish();
    }

    @Override
    public void goToLoyaltyProgramFragment(String title) {
        // The screen is stacked only when the frame already holds a fragment, for example when
        // opened from the rewards tab's action, so that Back returns to that fragment.
        show(LoyaltyProgramFragment.newInstance(title), getSupportFragmentManager().findFragmentById(content.getId()) != null);
    }
}
