/*
 * Holds app-wide state in one instance reached through get(). That state is the settings parsed by
 * loadSettings, the current singular point, the menu and unpaid tickets that callers store, and
 * one Volley queue made on first use. Most getters read straight from the settings, so they
 * reflect the last loadSettings call. The loyalty and customer helpers return false, null or 0
 * when those parts are missing. Requests and tests share GSON, so JSON names and dates are handled
 * the same way everywhere.
 */
package com.dorrifen.sdk.modules;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorrifen.sdk.models.Area;
import com.dorrifen.sdk.models.Brand;
import com.dorrifen.sdk.models.Country;
import com.dorrifen.sdk.models.CustomerAccountInfo;
import com.dorrifen.sdk.models.CustomerAccountLoyalty;
import com.dorrifen.sdk.models.Language;
import com.dorrifen.sdk.models.LoyaltyModule;
import com.dorrifen.sdk.models.Menu;
import com.dorrifen.sdk.models.ProgramType;
import com.dorrifen.sdk.models.SingularPoint;
import com.dorrifen.sdk.models.UnpaidTicket;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

/**
 * The app's state: its settings, what it loaded from the server, and the queue its requests go
 * through.
 */
public class MenuCoreModule {

    /**
     * Reads and writes the server's JSON and the settings: snake_case names, ISO 8601 times.
     */
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
            .create();

    /**
     * Created when the class loads, so get() never returns null and every caller shares this one
     * state.
     */
    private static final MenuCoreModule instance = new MenuCoreModule();

    /**
     * Starts as an empty Settings, so getters called before loadSettings return 0, null or false
     * instead of throwing.
     */
    private Settings settings = new Settings();
    private SingularPoint currentSingularPoint;
    private HashMap<String, UnpaidTicket[]> unpaidTickets;
    private Menu menu;
    private RequestQueue requestQueue;

    public static MenuCoreModule get() {
        return instance;
    }

    /**
     * Takes the settings (the form of res/raw/settings.json) and makes their singular point the
     * current one.
     */
    public void loadSettings(String json) {
        // Replaces the whole settings object, and keys absent from the JSON leave their fields 0
        // or null. For example, removing "customer" makes isLoggedIn false.
        settings = GSON.fromJson(json, Settings.class);
        // Resets the current point to the one in the settings, discarding any earlier
        // setCurrentSingularPoint choice.
        currentSingularPoint = settings.singularPoint;
    }

    public RequestQueue getRequestQueue(Context context) {
        // Built once with the application context, so the queue does not keep an Activity alive;
        // later calls get the same queue whatever context they pass.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public long getVenueId() {
        return settings.venueId;
    }

    public SingularPoint getCurrentSingularPoint() {
        return currentSingularPoint;
    }

    public void setCurrentSingularPoint(SingularPoint currentSingularPoint) {
        this.currentSingularPoint = currentSingularPoint;
    }

    public Area getCurrentArea() {
        return settings.area;
    }

    /**
     * @return the unpaid tickets that the server gave, by singular point id
     */
    public HashMap<String, UnpaidTicket[]> getUnpaidTickets() {
        return unpaidTickets;
    }

    public void setUnpaidTickets(HashMap<String, UnpaidTicket[]> unpaidTickets) {
        this.unpaidTickets = unpaidTickets;
    }

    /**
     * @return the menu loaded from the server
     */
    public Menu getMenu() {
        return menu;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public Language getSelectedMenulanguage() {
        return settings.menuLanguage;
    }

    public Brand getBrand() {
        return settings.brand;
    }

    public Country getCountry() {
        return settings.country;
    }

    public LoyaltyModule getLoyaltyModule() {
        return settings.loyalty;
    }

    public ProgramType getProgramType() {
        // Null when there is no loyalty module, so callers must handle null before comparing
        // program types.
        return hasLoyalty() ? settings.loyalty.getProgramType() : null;
    }

    public boolean hasLoyalty() {
        return settings.loyalty != null;
    }

    public boolean hasRewards() {
        // True only when a loyalty module exists and its rewards list is non-null and non-empty;
        // an empty array in the settings counts as no rewards.
        return hasLoyalty() && settings.loyalty.getRewards() != null && !settings.loyalty.getRewards().isEmpty();
    }

    public boolean allowForKiosk() {
        return hasLoyalty() && settings.loyalty.isAllowForKiosk();
    }

    public boolean allowForPos() {
        return hasLoyalty() && settings.loyalty.isAllowForPos();
    }

    public boolean isMenuLoyaltyProgram() {
        return hasLoyalty() && settings.loyalty.isMenuLoyaltyProgram();
    }

    /**
     * The sign-in service is not part of the app: the customer in the settings stands for the
     * signed-in one, and none means logged out.
     */
    public boolean isLoggedIn() {
        return settings.customer != null;
    }

    public CustomerAccountInfo getAccount() {
        return settings.customer;
    }

    public CustomerAccountLoyalty getCustomerAccountLoyalty() {
        return settings.customerLoyalty;
    }

    public int getPointsBalance() {
        // Gives 0 when the settings have no customer loyalty, which looks the same as a real zero
        // balance.
        return settings.customerLoyalty != null ? settings.customerLoyalty.getPointsBalance() : 0;
    }

    public int getBankedCurrencyBalance() {
        return settings.customerLoyalty != null ? settings.customerLoyalty.getBankedCurrency() : 0;
    }

    /**
     * Mirrors the settings JSON through snake_case naming: venueId reads "venue_id", singularPoint
     * reads "singular_point" and customerLoyalty reads "customer_loyalty".
     */
    private static class Settings {
        long venueId;
        Area area;
        SingularPoint singularPoint;
        Language menuLanguage;
        Brand brand;
        Country country;
        LoyaltyModule loyalty;
        CustomerAccountInfo customer;
        CustomerAccountLoyalty customerLoyalty;
    }
}
