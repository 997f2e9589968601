/*
 * Base of the app's fragments. It gives each one the shared core module, a brand resource manager,
 * an analytics logger, and string lookups by name through the string resource manager. onAttach
 * records whether the host is a PopupActivity, so subclasses can reach the popup's toolbar setters
 * through popupCordinator.
 */
package com.dorrifen.menuwhite.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorrifen.menuwhite.activities.PopupActivity;
import com.dorrifen.menuwhite.analytics.AnalyticsLogger;
import com.dorrifen.menuwhite.coordinators.TabNavigationCoordinator;
import com.dorrifen.sdk.brandresources.BrandResourceManager;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.resources.StringResourceManager;
import com.dorrifen.sdk.resources.StringResourceParameter;

public abstract class BaseFragment extends Fragment {

    protected MenuCoreModule coreModule = MenuCoreModule.get();
    /**
     * Each fragment gets its own brand resource manager and analytics logger.
     */
    protected BrandResourceManager brandResourceManager = new BrandResourceManager();
    protected AnalyticsLogger analyticsCallback = new AnalyticsLogger();
    /**
     * The popup that shows this fragment, or null outside a popup.
     */
    protected PopupActivity popupCordinator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs again on every attach, so a fragment attached to another host never keeps an
        // earlier popup.
        popupCordinator = context instanceof PopupActivity ? (PopupActivity) context : null;
    }

    /**
     * @return the string resource id of the screen's name for analytics, or 0 for none
     */
    public int getScreenName() {
        return 0;
    }

    /**
     * These overloads take a name rather than an Android resource id, so their texts come from the
     * string resource manager.
     */
    public String getString(String name) {
        return StringResourceManager.get().getString(name);
    }

    public String getString(String name, StringResourceParameter... parameters) {
        return StringResourceManager.get().getString(name, parameters);
    }

    public TabNavigationCoordinator getActiveCoordinator() {
        // Throws ClassCastException when the host does not implement TabNavigationCoordinator, and
        // IllegalStateException while the fragment is detached.
        return (TabNavigationCoordinator) requireActivity();
    }

    public Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }
}
