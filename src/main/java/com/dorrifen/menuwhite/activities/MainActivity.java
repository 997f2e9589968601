/*
 * Shows the rewards tab full-screen and loads the venue's menu list in the background, then the
 * first menu's full content into the core module. Both requests go through the core module's
 * Volley queue. The second request is added only from the first one's success callback, so the
 * menu is fetched only after the list arrives. Loyalty actions from the tab replace the content
 * with the loyalty programme screen.
 */
package com.dorrifen.menuwhite.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.dorrifen.menuwhite.coordinators.TabNavigationCoordinator;
import com.dorrifen.menuwhite.fragments.discounts.RewardTabFragment;
import com.dorrifen.menuwhite.fragments.loyalty.LoyaltyProgramFragment;
import com.dorrifen.sdk.models.Menu;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.modules.volley.comrequests.GetMenuRequest;
import com.dorrifen.sdk.modules.volley.comrequests.GetMenusRequest;

/**
 * The launcher: the tab navigation, showing the rewards tab. Loads the venue's first menu at start.
 */
public class MainActivity extends AppCompatActivity implements TabNavigationCoordinator {

    private final MenuCoreModule coreModule = MenuCoreModule.get();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After re-creation the fragment manager restores the shown
        // fragment, and replacing it here would discard that restored state. The menu requests
        // below still run on every creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new RewardTabFragment()).commit();
        }
        coreModule.getRequestQueue(this).add(new GetMenusRequest(this, coreModule.getVenueId(), response -> {
            Menu[] menus = response.getMenus();
            // An empty list sends no second request and logs nothing, so the core module's menu
            // stays as it was.
            if (menus.length > 0) {
                coreModule.getRequestQueue(this).add(new GetMenuRequest(this, coreModule.getVenueId(), menus[0].getId(),
                        menuResponse -> coreModule.setMenu(menuResponse.getMenu()), this::onLoadError));
            }
        }, this::onLoadError));
    }

    /**
     * Both requests share this handler. A failure is only logged; the screen stays as it is and
     * nothing retries.
     */
    private void onLoadError(VolleyError error) {
        Log.e("MainActivity", "The menu could not be loaded", error);
    }

    @Override
    public void goToLoyaltyProgramFragment(String title) {
        // Added to the back stack so that Back returns to the rewards tab.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, LoyaltyProgramFragment.newInstance(title))
                .addToBackStack(null).commit();
    }
}
