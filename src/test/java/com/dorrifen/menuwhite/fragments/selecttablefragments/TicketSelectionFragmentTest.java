/*
 * Checks the ticket picker that PopupActivity shows for SCREEN_TICKETS, using the local server's
 * unpaid tickets and the settings' singular point. It covers which payable tickets are listed,
 * single selection, the ticket returned as the result, and a cancelled result when the server
 * gives no answer. The last test builds SelectTableAdapter directly to check which ticket starts
 * selected.
 */
package com.dorrifen.menuwhite.fragments.selecttablefragments;

import static com.dorrifen.TestSupport.settings;
import static com.dorrifen.stubs.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrifen.TestSupport;
import com.dorrifen.menuwhite.R;
import com.dorrifen.menuwhite.activities.PopupActivity;
import com.dorrifen.menuwhite.adapters.selecttable.SelectTableAdapter;
import com.dorrifen.menuwhite.views.molecules.selectviews.CheckboxSelectView;
import com.dorrifen.sdk.models.SingularPoint;
import com.dorrifen.sdk.models.UnpaidTicket;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.stubs.AppHost;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TicketSelectionFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
    }

    /**
     * Replaces the settings' singular point with one that has only this id, and loadSettings then
     * makes it the current point.
     */
    private static void atPoint(long singularPointId) throws Exception {
        settings(json -> {
            JsonObject point = new JsonObject();
            point.addProperty("id", singularPointId);
            json.add("singular_point", point);
        });
    }

    private static PopupActivity openTickets() {
        Intent intent = new Intent().putExtra(PopupActivity.EXTRA_SCREEN, PopupActivity.SCREEN_TICKETS);
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
        // The list loads asynchronously. The wait ends when the OK button appears or when the
        // activity is finishing, which is how a failed load shows.
        AppHost.waitFor(() -> activity.isFinishing() || activity.findViewById(R.id.button_ok) != null);
        return activity;
    }

    private static UnpaidTicket okResult(PopupActivity activity) {
        activity.findViewById(R.id.button_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // getParcelableExtra gives null when the result has no ticket extra, which the test for a
        // table with no payable ticket expects.
        return shadowOf(activity).getResultIntent().getParcelableExtra(PopupActivity.EXTRA_TICKET);
    }

    @Test
    public void picksTheSecondPayableTicketOfTheCurrentTable() {
        PopupActivity activity = openTickets();
        RecyclerView list = activity.findViewById(R.id.select_table_recycler);

        assertTrue(texts(activity.getWindow().getDecorView()).contains("Select order"));
        // Each ticket gives three texts: the table name with a counter in brackets, its item names
        // each ending in a semicolon, and its total. The footer comes last.
        assertEquals(Arrays.asList("Table 12 (1)", "Soup; Salad;", "23,50\u00a0€", "Table 12 (2)", "Burger;", "7,00\u00a0€",
                "Only orders that can be paid here are listed."), texts(list));
        // A quick second tap, before the list is laid out again after the first.
        list.getChildAt(0).performClick();
        // Both clicks happen before the looper runs, so the second click must uncheck the first
        // row even though the list has not been laid out again.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CheckboxSelectView) list.getChildAt(0)).isChecked());
        assertTrue(((CheckboxSelectView) list.getChildAt(1)).isChecked());

        // The result is the second ticket, and choosing it leaves the current singular point at
        // 101.
        assertEquals(5002, okResult(activity).getId());
        assertEquals(101, MenuCoreModule.get().getCurrentSingularPoint().getId());
    }

    @Test
    public void aTableWithNoPayableTicketShowsTheFooterAloneAndHandsBackNone() throws Exception {
        atPoint(102);
        PopupActivity activity = openTickets();

        assertEquals(Arrays.asList("Only orders that can be paid here are listed."), texts(activity.findViewById(R.id.select_table_recycler)));
        assertNull(okResult(activity));
    }

    @Test
    public void withoutTheServersAnswerThePopupEndsWithNoTicket() throws Exception {
        // For a point the server has no answer for, the popup must finish with RESULT_CANCELED
        // before any OK button exists.
        atPoint(999);
        PopupActivity activity = openTickets();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void theCurrentPointsFirstPayableTicketStartsSelectedElseTheFirstRow() throws Exception {
        // Point 102's first payable ticket, id 2, has no items, yet the expected selection is 3.
        // So a payable ticket without items is passed over in favour of the first one that has
        // items.
        HashMap<String, UnpaidTicket[]> tickets = MenuCoreModule.GSON.fromJson("{\"101\": [{\"id\": 1, \"can_be_paid\": true, \"items\": [{\"name\": \"Soup\"}]}],"
                + " \"102\": [{\"id\": 2, \"can_be_paid\": true, \"items\": []}, {\"id\": 3, \"can_be_paid\": true, \"items\": [{\"name\": \"Tea\"}]},"
                + " {\"id\": 4, \"can_be_paid\": true, \"items\": [{\"name\": \"Cake\"}]}]}", new TypeToken<HashMap<String, UnpaidTicket[]>>() { }.getType());
        SingularPoint[] points = MenuCoreModule.GSON.fromJson("[{\"id\": 101}, {\"id\": 102}]", SingularPoint[].class);

        atPoint(102);
        assertEquals(3, new SelectTableAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(points), tickets).getUnpaidTicketSelected().getId());
        // Point 103 is not in the list, so selection falls back to the first row, ticket 1 of
        // point 101.
        atPoint(103);
        assertEquals(1, new SelectTableAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(points), tickets).getUnpaidTicketSelected().getId());
    }
}
