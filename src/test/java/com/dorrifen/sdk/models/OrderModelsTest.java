/*
 * Checks that ordered modifiers and price levels return their stored price whatever the price
 * type, unlike their menu counterparts, and that an ordered modifier survives a Parcel round trip.
 */
package com.dorrifen.sdk.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.dorrifen.sdk.modules.MenuCoreModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderModelsTest {

    /**
     * Base price 300 with a take-away price of 350: a class that honours the type gives 350, and
     * one that keeps its stored price gives 300.
     */
    private static final String PRICES = "\"price\": 300, \"prices\": {\"TAKE_AWAY\": 350}";

    @Test
    public void orderedModifiersAndPriceLevelsKeepTheirStoredPriceForEveryType() {
        assertEquals(350, MenuCoreModule.GSON.fromJson("{" + PRICES + "}", Modifier.class).getPrice(PriceConfiguration.Type.TAKE_AWAY));
        assertEquals(300, MenuCoreModule.GSON.fromJson("{" + PRICES + "}", OrderItemModifier.class).getPrice(PriceConfiguration.Type.TAKE_AWAY));
        assertEquals(350, MenuCoreModule.GSON.fromJson("{" + PRICES + "}", PriceLevel.class).getPrice(PriceConfiguration.Type.TAKE_AWAY));
        assertEquals(300, MenuCoreModule.GSON.fromJson("{" + PRICES + "}", OrderPriceLevel.class).getPrice(PriceConfiguration.Type.TAKE_AWAY));
    }

    @Test
    public void anOrderedModifierComesBackWholeFromAParcel() {
        OrderItemModifier modifier = MenuCoreModule.GSON.fromJson("{\"id\": 2, \"name\": \"Cheese\", \"price\": 50, \"calories\": 120,"
                + " \"allergens\": [\"MILK\", \"EGGS\"], \"image\": {\"thumbnail_small\": \"http://127.0.0.1/cheese.png\"}, \"selected\": true,"
                + " \"disabled\": true, \"visible\": false}", OrderItemModifier.class);
        Parcel parcel = Parcel.obtain();
        modifier.writeToParcel(parcel, 0);
        // Rewinds the parcel, since writing left the position after the data and createFromParcel
        // must start reading from the beginning.
        parcel.setDataPosition(0);

        OrderItemModifier read = OrderItemModifier.CREATOR.createFromParcel(parcel);
        // Equal Gson output shows that each serialized field came back, allergens, image and the
        // flags included.
        assertEquals(MenuCoreModule.GSON.toJson(modifier), MenuCoreModule.GSON.toJson(read));
    }
}
