/*
 * Checks the header that PickPayDataViewHolder builds for a paid order read from JSON. It covers
 * the header's four texts, its first child's top padding, and the success colour behind its first
 * two children.
 */
package com.dorrifen.menuwhite.adapters.statusInfo;

import static com.dorrifen.stubs.AppHost.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.sdk.models.Order;
import com.dorrifen.sdk.modules.MenuCoreModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PickPayDataViewHolderTest {

    @Test
    public void showsThePaidOrderOnTheSuccessColourInTheVenuesTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The order time is 10:05 UTC and the venue offset is +02:00, so the expected 12:05 shows
        // the time in the venue's zone, not in UTC or the device's zone.
        Order order = MenuCoreModule.GSON.fromJson("{\"created_at\": \"2026-12-17T10:05:00Z\", \"customer_account_info\": {\"firstname\": \"Ana\","
                + " \"last_name\": \"Novak\"}, \"venue_info\": {\"timezone\": {\"offset\": \"+02:00\"}}}", Order.class);

        ViewGroup header = (ViewGroup) new PickPayDataViewHolder(activity, order, 48, 16).itemView;

        assertEquals(Arrays.asList("Order paid", "Your payment was successful.", "Ana Novak", "17.12.2026 12:05"), texts(header));
        assertEquals(64, header.getChildAt(0).getPaddingTop());
        // Children 0 and 1 must both have a GradientDrawable background; any other drawable type
        // fails the cast before the colour is compared.
        for (int i = 0; i < 2; i++) {
            assertEquals(ResourceManager.getSystemSuccess(activity), ((GradientDrawable) header.getChildAt(i).getBackground()).getColor().getDefaultColor());
        }
    }
}
