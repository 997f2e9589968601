/*
 * Shows a popup list of unpaid orders for the current singular point and reports the chosen one
 * back to the popup coordinator. onCreateView colours the status and action bars, inflates the
 * layout and hands it to initView, which fills a RecyclerView from a SelectTableAdapter fed by
 * coreModule. When OK is pressed, the selected ticket's singular point is looked up in
 * coreModule's unpaid-ticket map and made current before the coordinator is told of the selection.
 */
package com.dorrifen.menuwhite.fragments.selecttablefragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrifen.menuwhite.R;
import com.dorrifen.menuwhite.adapters.selecttable.SelectTableAdapter;
import com.dorrifen.menuwhite.fragments.BaseFragment;
import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.views.elements.buttons.MenuButton;
import com.dorrifen.sdk.models.Area;
import com.dorrifen.sdk.models.SingularPoint;
import com.dorrifen.sdk.models.Table;
import com.dorrifen.sdk.models.UnpaidTicket;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TicketSelectionFragment extends BaseFragment {

    private RecyclerView selectTableRecyclerView;
    private SelectTableAdapter selectTableAdapter;
    private MenuButton menuButtonOk;

    public TicketSelectionFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        popupCordinator.setStatusbarColor(ResourceManager.getBackgroundDefault(getContext()));
        popupCordinator.setActionbarColor(ResourceManager.getBackgroundDefault(getContext()));

        return initView(inflater.inflate(R.layout.fragment_select_table, container, false));
    }

    private View initView(View view) {
        selectTableRecyclerView = view.findViewById(R.id.select_table_recycler);
        menuButtonOk = view.findViewById(R.id.button_ok);
        menuButtonOk.setTitle(getString("ok"));

        // Only the current singular point is passed, as a fixed-size one-element list, while the
        // adapter receives the whole unpaid-ticket map keyed by singular point id.
        List<SingularPoint> singularPoints = Arrays.asList(coreModule.getCurrentSingularPoint());
        HashMap<String, UnpaidTicket[]> unpaidTickets = coreModule.getUnpaidTickets();
        selectTableAdapter = new SelectTableAdapter(getContext(), singularPoints, unpaidTickets);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        selectTableRecyclerView.setLayoutManager(linearLayoutManager);
        selectTableRecyclerView.setAdapter(selectTableAdapter);

        popupCordinator.setToolbarTitle(getString("select_order"));

        view.findViewById(R.id.selection_layout).setBackgroundColor(ResourceManager.getBackgroundPopup(getContext()));

        // The coordinator is notified even when nothing is selected; it then receives null and the
        // current singular point is left unchanged.
        menuButtonOk.setOnClickListener(v -> {
            UnpaidTicket unpaidTicket = selectTableAdapter.getUnpaidTicketSelected();
            if (unpaidTicket != null) {
                // If the ticket's table can't be found in the current area, the current singular
                // point is set to null.
                coreModule.setCurrentSingularPoint(getSingularPointForTicketId(unpaidTicket.getId()));
            }
            popupCordinator.onOrderSelected(unpaidTicket);
        });

        return view;
    }

    /**
     * Scans each entry of the unpaid-ticket map for a ticket with the given id, then parses the
     * first matching key as a long and looks it up as a table in the current area. Example: key
     * "12" holding ticket 40 returns the singular point of the table whose singular point id is
     * 12. A non-numeric key makes parseLong throw NumberFormatException.
     */
    private SingularPoint getSingularPointForTicketId(long unpaidTicketId) {
        for(String singularPointId : coreModule.getUnpaidTickets().keySet()) {
            UnpaidTicket[] unpaidTickets = coreModule.getUnpaidTickets().get(singularPointId);
            Area currentArea = coreModule.getCurrentArea();
            for(UnpaidTicket unpaidTicket : unpaidTickets) {
                if(unpaidTicket.getId() == unpaidTicketId) {
                    Table foundTable = currentArea.getTableBySingularPointId(Long.parseLong(singularPointId));
                    return foundTable != null ? foundTable.getSingularPoint() : null;
                }
            }
        }
        // Reached when no map entry holds a ticket with this id.
        return null;
    }
}
