/*
 * Builds the rows of a single-choice list of payable unpaid tickets, one checkbox row per ticket
 * across the given points, followed by one footer paragraph. The constructor flattens the map of
 * tickets per point into the shared items list and picks the initial selection. Binding reads each
 * row's table, ticket and number, and a tap on any row calls invalidateSelection. That method
 * rewrites the selection flags in items and rebinds every row. getUnpaidTicketSelected then reads
 * the ticket of the selected row back out.
 */
package com.dorrifen.menuwhite.adapters.selecttable;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrifen.menuwhite.modelenums.LocationTypeEnum;
import com.dorrifen.menuwhite.utils.CurrencyUtils;
import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.views.molecules.paragraphview.ParagraphView;
import com.dorrifen.menuwhite.views.molecules.selectviews.CheckboxSelectView;
import com.dorrifen.sdk.models.Area;
import com.dorrifen.sdk.models.SingularPoint;
import com.dorrifen.sdk.models.Table;
import com.dorrifen.sdk.models.UnpaidItem;
import com.dorrifen.sdk.models.UnpaidTicket;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.resources.StringResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectTableAdapter extends RecyclerView.Adapter<SelectTableAdapter.ViewHolder> {

    /**
     * The only view type the adapter compares against; getItemViewType returns -1 for ticket rows,
     * so any type other than 0 builds a checkbox row.
     */
    private final static int VIEW_TYPE_FOOTER = 0;

    private StringResourceManager resources = StringResourceManager.get();
    private MenuCoreModule coreModule = MenuCoreModule.get();
    private Context context;
    private List<ListItem> items;

    /**
     * A ticket gets a row only if it can be paid and has at least one item. Only the first row of
     * the current point starts selected, and the first row overall is the fallback.
     */
    public SelectTableAdapter(Context context, List<SingularPoint> points, HashMap<String, UnpaidTicket[]> unpaidTickets) {
        this.context = context;
        items = new ArrayList<>();

        SingularPoint curPoint = coreModule.getCurrentSingularPoint();
        boolean isSelectedFound = false;
        for (SingularPoint point : points) {
            String key = String.valueOf(point.getId());

            // Every point needs an entry in unpaidTickets keyed by String.valueOf(point.getId()). A
            // missing key returns null here and throws.
            for (int i = 0; i < unpaidTickets.get(key).length; i++) {
                UnpaidTicket ticket = unpaidTickets.get(key)[i];

                if (ticket.isCanBePaid() && ticket.getItems() != null && ticket.getItems().length > 0) {
                    // A null current point makes every row non-current, so selection falls to the
                    // fallback below.
                    boolean isCurrent = curPoint != null && curPoint.getId() == point.getId();
                    items.add(new ListItem()
                            .setIsSelected(!isSelectedFound && isCurrent)
                            .setTable(coreModule.getCurrentArea().getTableBySingularPointId(Long.parseLong(key)))
                            .setUnpaidTicket(ticket)
                            .setTicketNumber(unpaidTickets.get(key).length > 1 ? (i + 1) : 0)
                    );
                    // Once set, the flag stays true, so later rows of the current point stay
                    // unselected.
                    if (!isSelectedFound) isSelectedFound = isCurrent;
                }
            }
        }
        // When there are no ticket rows nothing is selected, and getUnpaidTicketSelected returns
        // null.
        if (!isSelectedFound && items.size() > 0) {
            items.get(0).setIsSelected(true);
        }
        // The footer is always last, so the list holds at least one row even when no ticket
        // qualifies.
        items.add(new ListItem().setIsDesription(true));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return new ViewHolder(new ParagraphView(context, 0));
        }
        return new ViewHolder(new CheckboxSelectView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            ParagraphView v = (ParagraphView) holder.itemView;
            v.setBackgroundColor(Color.TRANSPARENT);
            v.setTitle(resources.getString("select_table_footer_message"));
            v.setDividerStyle(3);
            return;
        }

        CheckboxSelectView v = (CheckboxSelectView) holder.itemView;
        ListItem item = getItem(position);

        Area area = coreModule.getCurrentArea();
        UnpaidTicket unpaidTicket = item.unpaidTicket;
        Table table = item.table;

        // For a location name N, table 12 and ticket number 2 this gives "N 12 (2)". With number 0
        // the empty third part leaves a trailing space.
        v.setTitle(String.format("%s %s %s",
                LocationTypeEnum.getLocationType(area.getProperties()).getName(),
                table.getNumber(),
                item.ticketNumber > 0 ? String.format("(%s)", item.ticketNumber) : ""
        ));
        v.setDescriptionText(getDescriptionText(unpaidTicket));
        v.setInfoText(CurrencyUtils.getFormattedLocalizedCurrency(unpaidTicket.getDue()));
        v.setChecked(item.isSelected);
        v.setUncheckingEnabled(true);
        v.setBackgroundColor(ResourceManager.getBackgroundDefault(context));
        v.setDividerStyle(2);
        // Any check change, including an uncheck, makes the tapped row the only selected one, so a
        // row stays selected. The laid-out position is used, as the adapter position is unknown
        // until the list is laid out again after notifyDataSetChanged.
        v.setOnCheckChangedListener(new CheckboxSelectView.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                invalidateSelection(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Joins item names with "; " and trims. The trim drops only the final space, so two items A
     * and B give "A; B;". A ticket with no items would give an empty string, but the constructor
     * excludes such tickets.
     */
    private String getDescriptionText(UnpaidTicket unpaidTicket) {
        StringBuilder text = new StringBuilder();
        UnpaidItem[] items = unpaidTicket.getItems();
        for (UnpaidItem item : items) {
            text.append(item.getName(false));
            text.append("; ");
        }
        return text.toString().trim();
    }

    /**
     * Returns the first selected row's ticket. The footer is never selected, so this is null only
     * when no ticket rows exist.
     */
    public UnpaidTicket getUnpaidTicketSelected() {
        for (ListItem item : items) {
            if (item.isSelected) return item.unpaidTicket;
        }
        return null;
    }

    private ListItem getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    /**
     * The position must index items. Clearing every flag first keeps exactly one row selected, and
     * the full refresh rebinds the previously checked row as unchecked.
     */
    private void invalidateSelection(int selectedPosition) {
        for (ListItem item : items) {
            item.setIsSelected(false);
        }
        items.get(selectedPosition).setIsSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        // Ticket rows use -1, not a named constant.
        return item.isDescription ? VIEW_TYPE_FOOTER : -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * One list row: either a ticket row with table, ticket and number, or the footer, marked by
     * isDescription.
     */
    private class ListItem {
        Table table;
        UnpaidTicket unpaidTicket;
        /**
         * Zero means the title gets no ticket-number suffix.
         */
        int ticketNumber = 0;
        boolean isSelected;
        private boolean isDescription;

        public ListItem setIsSelected(boolean selected) {
            isSelected = selected;
            return this;
        }

        public ListItem setUnpaidTicket(UnpaidTicket unpaidTicket) {
            this.unpaidTicket = unpaidTicket;
            return this;
        }

        public ListItem setTable(Table table) {
            this.table = table;
            return this;
        }

        public ListItem setTicketNumber(int ticketNumber) {
            this.ticketNumber = ticketNumber;
            return this;
        }

        public ListItem setIsDesription(boolean desc) {
            isDescription = desc;
            return this;
        }
    }
}
