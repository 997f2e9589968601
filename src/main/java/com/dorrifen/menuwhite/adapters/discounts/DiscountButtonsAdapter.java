/*
 * Turns a list of DiscountButton models into MenuButton rows for a RecyclerView. Each row view is
 * built in code, with the brand's button colour as background and the default background colour as
 * text colour. Binding sets the title, a left icon and a click that asks the coordinator to open
 * the loyalty programme screen under that title.
 */
package com.dorrifen.menuwhite.adapters.discounts;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrifen.menuwhite.coordinators.TabNavigationCoordinator;
import com.dorrifen.menuwhite.models.loyalty.DiscountButton;
import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.views.elements.buttons.MenuButton;

import java.util.ArrayList;

/**
 * A row of loyalty actions; each leads to the loyalty programme screen under its own title.
 */
public class DiscountButtonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<DiscountButton> buttons;
    private final TabNavigationCoordinator coordinator;

    /**
     * @param openedFromPopup the buttons' titles already tell the popup apart, so they look alike
     */
    public DiscountButtonsAdapter(ArrayList<DiscountButton> buttons, TabNavigationCoordinator coordinator, boolean openedFromPopup) {
        // The list is kept rather than copied, so changes to it show only after its owner notifies
        // the adapter.
        this.buttons = buttons;
        this.coordinator = coordinator;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MenuButton button = new MenuButton(parent.getContext());
        button.setTextColor(ResourceManager.getBackgroundDefault(parent.getContext()));
        button.setBackgroundColor(ResourceManager.getButtonDefault(parent.getContext()));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the button;
        // rows need no fields of their own.
        return new RecyclerView.ViewHolder(button) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscountButton discountButton = buttons.get(position);
        MenuButton button = (MenuButton) holder.itemView;
        button.setTitle(discountButton.getTitle());
        // A null icon leaves the button with no left drawable.
        button.setCompoundDrawablesWithIntrinsicBounds(discountButton.getIcon(), null, null, null);
        // The listener is set anew on each bind, so a recycled button leads to the title of the
        // row it now shows.
        button.setOnClickListener(v -> coordinator.goToLoyaltyProgramFragment(discountButton.getTitle()));
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }
}
