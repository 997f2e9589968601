/*
 * Sends the venue and payment requests through the module's request queue to the server that
 * TestSupport.useServer sets up before each test, then asserts on the parsed answers, the request
 * headers and the models that ComboMealUtils prepares. Each request goes out through send, which
 * hands one Answer to the request as both listeners and returns it after await. loadMenu also
 * stores the menu in MenuCoreModule, and the combo meal test calls it before preparing meals. Two
 * tests read the JSON files under stubs/data directly, and one round-trips parsed models through a
 * Parcel, comparing their Gson output.
 */
package com.dorrifen.sdk.modules.volley.comrequests;

import static com.dorrifen.TestSupport.settings;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.android.volley.Request;
import com.dorrifen.TestSupport;
import com.dorrifen.TestSupport.Answer;
import com.dorrifen.menuwhite.utils.ComboMealUtils;
import com.dorrifen.sdk.models.ComboGroup;
import com.dorrifen.sdk.models.ComboItem;
import com.dorrifen.sdk.models.CreditCard;
import com.dorrifen.sdk.models.Menu;
import com.dorrifen.sdk.models.PriceConfiguration;
import com.dorrifen.sdk.models.ServingOptions;
import com.dorrifen.sdk.models.SingularPoint;
import com.dorrifen.sdk.models.UnpaidTicket;
import com.dorrifen.sdk.models.items.ComboMeal;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;
import com.dorrifen.sdk.modules.modulesmodels.comrequestbodies.SpreedlyRequestBody;
import com.dorrifen.sdk.modules.modulesmodels.comrequestbodies.UnpaidTicketsRequest;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.GetComboMealsResponse;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.GetMenuResponse;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.GetMenusResponse;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.PostUnpaidPosTicketsResponse;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.SpreedlyPaymentMethodResponse;
import com.dorrifen.sdk.modules.volley.comrequests.payment.PostSpreedlyDirectRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {

    /**
     * The Robolectric application, passed to every request and to getRequestQueue.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
    }

    /**
     * The factory gets the same Answer as both success and error listener, so whichever fires
     * fills it. Callers read value on success or error on failure from the returned Answer.
     */
    private <T> Answer<T> send(Function<Answer<T>, Request<T>> request) {
        Answer<T> answer = new Answer<>();
        MenuCoreModule.get().getRequestQueue(context).add(request.apply(answer));
        return answer.await();
    }

    /**
     * Fetches the menu for 7 and 1 and stores it as the module's current menu. Tests that later go
     * through MenuCoreModule then see this menu.
     */
    private Menu loadMenu() {
        Menu menu = this.<GetMenuResponse>send(answer -> new GetMenuRequest(context, 7, 1, answer, answer)).value.getMenu();
        MenuCoreModule.get().setMenu(menu);
        return menu;
    }

    @Test
    public void menusComeStampedWithTheServersTime() {
        // Allows two seconds of slack in all: start is one second back and the check subtracts
        // another. A server stamp a little behind the local clock, or rounded down to the second,
        // still passes.
        long start = System.currentTimeMillis() - 1000;
        Menu[] menus = this.<GetMenusResponse>send(answer -> new GetMenusRequest(context, 7, answer, answer)).value.getMenus();

        assertEquals(2, menus.length);
        assertEquals("Dinner", menus[1].getName());
        for (Menu menu : menus) {
            assertTrue(menu.getServerTime().getTime() >= start - 1000);
        }
        Menu menu = loadMenu();
        assertEquals("Fries", menu.getCategories().get(0).getSubcategories().get(0).getItems().get(1).getName());
        assertNotNull(menu.getServerTime());
        // The menus request for 8 is expected to come back as an error rather than a value.
        assertNotNull(this.<GetMenusResponse>send(answer -> new GetMenusRequest(context, 8, answer, answer)).error);
    }

    @Test
    public void theLanguageHeaderIsTheSelectedLanguageElseTheAppLanguage() throws Exception {
        // settings edits the settings JSON. With menu_language.code set to de, both request kinds
        // send de as the content language.
        settings(json -> json.getAsJsonObject("menu_language").addProperty("code", "de"));
        // Only the headers are read, so the requests are built with null listeners and never
        // queued.
        assertEquals("de", new GetMenuRequest(context, 7, 1, null, null).getHeaders().get(NetworkConstants.HEADER_CONTENT_LANGUAGE));
        assertEquals("de", new GetComboMealsRequest(context, 7, 1, 10, 11, 100, null, null).getHeaders().get(NetworkConstants.HEADER_CONTENT_LANGUAGE));

        // With menu_language removed, the header falls back to en.
        settings(json -> json.remove("menu_language"));
        assertEquals("en", new GetComboMealsRequest(context, 7, 1, 10, 11, 100, null, null).getHeaders().get(NetworkConstants.HEADER_CONTENT_LANGUAGE));
    }

    @Test
    public void comboMealsAreReadiedAgainstTheLoadedMenu() {
        loadMenu();
        List<ComboMeal> meals = this.<GetComboMealsResponse>send(answer -> new GetComboMealsRequest(context, 7, 1, 10, 11, 100, answer, answer)).value.getComboMeals();

        // Prepares for dine-in. The asserts below then find the main item checked and left with
        // one price level (id 1000) and one modifier group holding one modifier. The sides group
        // has a minimal price of 300, and its two items add 0 and 150.
        ComboMealUtils.prepareComboMeals(meals, PriceConfiguration.Type.DINE_IN);

        assertEquals(1, meals.size());
        ComboItem main = meals.get(0).getComboGroups().get(0).getComboItems().get(0);
        assertTrue(main.isChecked());
        assertEquals(1, main.getMenuItem().getPriceLevels().size());
        assertEquals(1000, main.getMenuItem().getPriceLevels().get(0).getId());
        assertEquals(1, main.getMenuItem().getModifireGroups().size());
        assertEquals(1, main.getMenuItem().getModifireGroups().get(0).getModifiers().size());
        assertEquals(800, main.getAdditionalPrice());
        ComboGroup sides = meals.get(0).getComboGroups().get(1);
        assertEquals(300, sides.getMinimalGroupPrice(PriceConfiguration.Type.DINE_IN));
        assertEquals(2, sides.getComboItems().size());
        assertEquals(0, sides.getComboItems().get(0).getAdditionalPrice());
        assertEquals(150, sides.getComboItems().get(1).getAdditionalPrice());
        assertFalse(sides.getComboItems().get(0).isChecked());
        assertTrue(sides.getComboItems().get(0).getMenuItem().isServed());
        assertArrayEquals(new int[]{1, 2, 3, 4, 5}, sides.getComboItems().get(0).getMenuItem().getServingTime().getDays());
        assertEquals(2, sides.getComboItems().get(0).getMenuItem().getComboGroupId());
    }

    private static List<ComboMeal> comboMealsOnFile() throws Exception {
        // Reads the combo meal file directly and wraps it in a data object, so
        // GetComboMealsResponse parses it as it would a server answer. Each call parses again and
        // returns new objects that a test may change.
        String file = Files.readString(Paths.get("stubs/data/venues/7/menus/1/categories/10/subcategories/11/items/100/combo_meals.json"));
        return MenuCoreModule.GSON.fromJson("{\"data\": " + file + "}", GetComboMealsResponse.class).getComboMeals();
    }

    @Test
    public void reorderingKeepsHiddenComboItemsAndAMealWithAnEmptiedGroupOrNoGroupsIsDropped() throws Exception {
        ComboMeal meal = comboMealsOnFile().get(0);
        // Returns true and keeps all three sides, where prepareComboMeals in the test above left
        // two. The second side gets an additional price of 350.
        assertTrue(ComboMealUtils.prepareComboMealForReordering(meal, PriceConfiguration.Type.DINE_IN));
        List<ComboItem> sides = meal.getComboGroups().get(1).getComboItems();
        assertEquals(3, sides.size());
        assertEquals(350, sides.get(1).getAdditionalPrice());
        // With every group cleared, reordering preparation returns false.
        meal.getComboGroups().clear();
        assertFalse(ComboMealUtils.prepareComboMealForReordering(meal, PriceConfiguration.Type.DINE_IN));

        // The ArrayList copy gives a list that can grow, since the add below and prepareComboMeals
        // both change it.
        List<ComboMeal> meals = new ArrayList<>(comboMealsOnFile().subList(0, 1));
        // Removing index 1 before index 0 takes out the first two sides as they were in the file,
        // leaving only the third. The test expects this meal to be dropped along with the meal
        // that has no groups.
        meals.get(0).getComboGroups().get(1).getComboItems().remove(1);
        meals.get(0).getComboGroups().get(1).getComboItems().remove(0);
        meals.add(meal);
        ComboMealUtils.prepareComboMeals(meals, PriceConfiguration.Type.DINE_IN);
        assertTrue(meals.isEmpty());
    }

    @Test
    public void unpaidTicketsComeForThePostedPoints() {
        SingularPoint[] points = MenuCoreModule.GSON.fromJson("[{\"id\": 101}, {\"id\": 102}, {\"id\": 404}]", SingularPoint[].class);
        // A null sits between the two points, yet the answer has only two entries, keyed 101 and
        // 102.
        UnpaidTicketsRequest body = new UnpaidTicketsRequest.Builder().addSingularPointId(points[0]).addSingularPointId(null).addSingularPointId(points[1]).build();

        PostUnpaidPosTicketsResponse response = this.<PostUnpaidPosTicketsResponse>send(answer -> new PostUnpaidPosTicketsRequest(context, 7, body, answer, answer)).value;

        assertEquals(2, response.getUnpaidTickets().size());
        // Tickets are keyed by the point id as a string.
        assertEquals(3, response.getUnpaidTickets().get("101").length);
        assertFalse(response.getUnpaidTickets().get("102")[0].isCanBePaid());
        UnpaidTicketsRequest unknown = new UnpaidTicketsRequest.Builder().addSingularPointId(points[2]).build();
        // A body holding only the unknown id 404 gets an error answer.
        assertNotNull(this.<PostUnpaidPosTicketsResponse>send(answer -> new PostUnpaidPosTicketsRequest(context, 7, unknown, answer, answer)).error);
    }

    @Test
    public void aCardWithANumberGetsANewTokenAndOneWithoutGetsAnError() {
        SpreedlyRequestBody card = new SpreedlyRequestBody(new CreditCard("Ana Novak", "4111111111111111", 12, 2030, "123"));
        // Posting the same card twice gives two different tokens, so each request gets a new token
        // rather than one per card.
        String first = this.<SpreedlyPaymentMethodResponse>send(answer -> new PostSpreedlyDirectRequest(context, card, null, answer, answer)).value.getToken();
        String second = this.<SpreedlyPaymentMethodResponse>send(answer -> new PostSpreedlyDirectRequest(context, card, null, answer, answer)).value.getToken();
        assertNotEquals(first, second);

        SpreedlyRequestBody noNumber = new SpreedlyRequestBody(new CreditCard("Ana Novak", null, 12, 2030, "123"));
        // A card without a number fails, so value stays null.
        assertNull(this.<SpreedlyPaymentMethodResponse>send(answer -> new PostSpreedlyDirectRequest(context, noNumber, null, answer, answer)).value);
    }

    @Test
    public void ticketsAndServingTimesComeBackWholeFromAParcel() throws Exception {
        // Takes the second ticket in point 101's file.
        UnpaidTicket ticket = MenuCoreModule.GSON.fromJson(Files.readString(Paths.get("stubs/data/venues/7/unpaid_pos_tickets/101.json")), UnpaidTicket[].class)[1];
        Parcel parcel = Parcel.obtain();
        ticket.writeToParcel(parcel, 0);
        ServingOptions options = loadMenu().getCategories().get(0).getSubcategories().get(0).getItems().get(1).getServingTime();
        // Both objects go into one parcel, one after the other, so they must be read back in the
        // same order: the ticket first, then the serving options.
        options.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        UnpaidTicket read = UnpaidTicket.CREATOR.createFromParcel(parcel);
        assertEquals(MenuCoreModule.GSON.toJson(ticket), MenuCoreModule.GSON.toJson(read));
        assertEquals(MenuCoreModule.GSON.toJson(options), MenuCoreModule.GSON.toJson(ServingOptions.CREATOR.createFromParcel(parcel)));
    }
}
