/*
 * Builds ModifierGroupView and PriceLevelView from JSON as the item screen does, then checks their
 * rows, checked states, validity and what their callbacks report. A modifier group's child 0 is
 * its header, so its rows start at child 1, while price-level rows start at child 0. Each callback
 * value is appended to heard, and tests read either its last entry or the whole list.
 */
package com.dorrifen.menuwhite.views.custom;

import static com.dorrifen.stubs.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.dorrifen.menuwhite.views.custom.modifiergroupview.ModifierGroupView;
import com.dorrifen.menuwhite.views.custom.pricelevelview.PriceLevelView;
import com.dorrifen.menuwhite.views.molecules.selectviews.CheckboxSelectView;
import com.dorrifen.sdk.models.ModifierGroup;
import com.dorrifen.sdk.models.PriceConfiguration;
import com.dorrifen.sdk.models.PriceLevel;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The item screen's choices, built as that screen builds them, from the server's JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemChoiceViewsTest {

    /**
     * Prices are in cents, so 50 shows as 0,50 €. Egg has no calories and Ketchup no allergens,
     * which covers rows that lack those parts.
     */
    private static final String MODIFIERS = "\"modifiers\": [{\"id\": 1, \"name\": \"Ketchup\", \"price\": 0, \"calories\": 20},"
            + " {\"id\": 2, \"name\": \"Cheese\", \"price\": 50, \"calories\": 120, \"allergens\": [\"MILK\"]},"
            + " {\"id\": 3, \"name\": \"Egg\", \"price\": 80, \"allergens\": [\"EGGS\"]},"
            + " {\"id\": 4, \"name\": \"Bacon\", \"price\": 150, \"calories\": 200}]";

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and an empty
     * heard list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    private ModifierGroupView modifierGroup(int minSelected, int maxSelected) {
        ModifierGroupView view = new ModifierGroupView(activity, false, PriceConfiguration.Type.DINE_IN);
        // Records each reported total as one line of price, calories and allergens, for example
        // "280.0 320 [MILK, EGGS]".
        view.setModifierPrice((price, calories, allergens) -> heard.add(price + " " + calories + " " + allergens));
        activity.setContentView(view);
        view.setModifierGroup(MenuCoreModule.GSON.fromJson("{\"name\": \"Extras\", \"min_selected\": " + minSelected
                + ", \"max_selected\": " + maxSelected + ", " + MODIFIERS + "}", ModifierGroup.class));
        return view;
    }

    private static CheckboxSelectView row(ModifierGroupView view, int index) {
        // Child 0 holds the name and rule line, so modifier i sits at child i + 1.
        return (CheckboxSelectView) view.getChildAt(index + 1);
    }

    private static void tap(ModifierGroupView view, int... indexes) {
        for (int index : indexes) {
            row(view, index).performClick();
        }
    }

    private static List<Boolean> checked(ModifierGroupView view) {
        List<Boolean> checked = new ArrayList<>();
        for (int i = 1; i < view.getChildCount(); i++) {
            checked.add(((CheckboxSelectView) view.getChildAt(i)).isChecked());
        }
        return checked;
    }

    @Test
    public void aRequiredSingleChoiceActsAsRadioButtonsThatCantBeCleared() {
        ModifierGroupView view = modifierGroup(1, 1);

        assertEquals(Arrays.asList("Extras", "Select 1", "Ketchup", "20 kcal", "Cheese", "+ 0,50\u00a0€ • 120 kcal", "Egg", "+ 0,80\u00a0€",
                "Bacon", "+ 1,50\u00a0€ • 200 kcal"), texts(view));
        assertFalse(view.isValid());
        // An unmet minimum must colour the group name red.
        assertEquals(Color.RED, ((TextView) ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(0)).getCurrentTextColor());
        // Taps Ketchup, then Cheese twice. A required single choice must keep Cheese checked after
        // the second tap instead of clearing it.
        tap(view, 0, 1, 1);
        assertEquals(Arrays.asList(false, true, false, false), checked(view));
        assertEquals("50.0 120 [MILK]", heard.get(heard.size() - 1));
        assertTrue(view.isValid());
    }

    @Test
    public void anOptionalSingleChoiceActsAsRadioButtonsThatCanBeCleared() {
        ModifierGroupView view = modifierGroup(0, 1);

        assertEquals("Select up to 1", texts(view.getChildAt(0)).get(1));
        // Egg replaces Ketchup. A second tap on Egg then clears the optional group, which is
        // reported as 0.0, 0 kcal and no allergens.
        tap(view, 0, 2);
        assertEquals(Arrays.asList(false, false, true, false), checked(view));
        tap(view, 2);
        assertEquals(Arrays.asList(false, false, false, false), checked(view));
        assertEquals("0.0 0 []", heard.get(heard.size() - 1));
    }

    @Test
    public void aMultipleChoiceStopsAtMaxAndSumsTheChosen() {
        ModifierGroupView view = modifierGroup(1, 3);

        assertEquals("Select 1 to 3", texts(view.getChildAt(0)).get(1));
        // Cheese, Egg and Bacon reach the maximum of 3, so the tap on Ketchup is ignored and its
        // row dims to alpha 0.4. The total is 50 + 80 + 150 = 280 with 120 + 0 + 200 = 320 kcal.
        tap(view, 1, 2, 3, 0);
        assertEquals(Arrays.asList(false, true, true, true), checked(view));
        assertEquals(0.4f, row(view, 0).getAlpha(), 0.01);
        assertEquals("280.0 320 [MILK, EGGS]", heard.get(heard.size() - 1));

        // Unchecking Bacon drops below the maximum and restores Ketchup to full alpha, so the next
        // tap checks it. The total becomes 20 + 50 + 80... wait, calories are 20 + 120 + 0 = 140
        // kcal and the price is 0 + 50 + 80 = 130.
        tap(view, 3, 0);
        assertEquals(Arrays.asList(true, true, true, false), checked(view));
        assertEquals(1f, row(view, 0).getAlpha(), 0.01);
        assertEquals("130.0 140 [MILK, EGGS]", heard.get(heard.size() - 1));
    }

    @Test
    public void theRuleLineFollowsMinAndMax() {
        assertEquals("Select at least 2", texts(modifierGroup(2, 4).getChildAt(0)).get(1));
        // Minimum 0 with maximum 4 shows no rule line, unlike 0 with 1, which shows "Select up to
        // 1".
        assertEquals(Arrays.asList("Extras"), texts(modifierGroup(0, 4).getChildAt(0)));
    }

    private PriceLevelView priceLevels(String json) {
        PriceLevelView view = new PriceLevelView(activity, false, PriceConfiguration.Type.TAKE_AWAY);
        view.setPriceLvlSelectCallback(level -> heard.add(level.getName()));
        activity.setContentView(view);
        List<PriceLevel> levels = MenuCoreModule.GSON.fromJson(json, new TypeToken<List<PriceLevel>>() { }.getType());
        view.setPriceLevels(levels);
        return view;
    }

    @Test
    public void aPreselectedPriceLevelIsCheckedAndATapSelectsAnotherAlone() {
        // Medium is preselected and has a TAKE_AWAY price of 400, which the TAKE_AWAY view must
        // show instead of its base price of 450.
        PriceLevelView view = priceLevels("[{\"name\": \"Small\", \"price\": 300}, {\"name\": \"Medium\", \"price\": 450, \"calories\": 250,"
                + " \"selected\": true, \"prices\": {\"TAKE_AWAY\": 400}}, {\"name\": \"Large\", \"price\": 600}]");

        assertEquals(Arrays.asList("Small", "3,00\u00a0€", "Medium", "4,00\u00a0€ • 250 kcal", "Large", "6,00\u00a0€"), texts(view));
        assertTrue(((CheckboxSelectView) view.getChildAt(1)).isChecked());
        // Large is tapped twice but reported only once, so heard must hold Medium from the
        // preselection and then Large.
        view.getChildAt(2).performClick();
        view.getChildAt(2).performClick();
        assertFalse(((CheckboxSelectView) view.getChildAt(1)).isChecked());
        assertTrue(((CheckboxSelectView) view.getChildAt(2)).isChecked());
        assertEquals(Arrays.asList("Medium", "Large"), heard);
    }

    @Test
    public void withoutAPreselectedLevelTheFirstIsCheckedAndOneLevelShowsNoRow() {
        PriceLevelView view = priceLevels("[{\"name\": \"Small\", \"price\": 300}, {\"name\": \"Large\", \"price\": 600}]");
        assertTrue(((CheckboxSelectView) view.getChildAt(0)).isChecked());

        String single = "[{\"name\": \"Portion\", \"price\": 300}]";
        List<PriceLevel> levels = MenuCoreModule.GSON.fromJson(single, new TypeToken<List<PriceLevel>>() { }.getType());
        PriceLevelView singleView = new PriceLevelView(activity, false, PriceConfiguration.Type.DINE_IN);
        // Built without a callback; a single level shows no rows but must still be marked
        // selected.
        singleView.setPriceLevels(levels);
        assertEquals(0, singleView.getChildCount());
        assertTrue(levels.get(0).isSelected());
    }
}
