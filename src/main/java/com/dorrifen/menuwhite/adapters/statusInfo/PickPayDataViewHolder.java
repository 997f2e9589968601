/*
 * Builds the fixed status header shown for a paid order. The view is a vertical layout holding a
 * heading with the paid title and message and a subheading with the customer's name and the
 * order's creation time. Both sit on success-colour backgrounds. Everything is built in the static
 * getView before the constructor's super call, since the view must exist first. updateUI leaves
 * that view as built.
 */
package com.dorrifen.menuwhite.adapters.statusInfo;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorrifen.menuwhite.accessibility.AccessibilityHandler;
import com.dorrifen.menuwhite.utils.ResourceManager;
import com.dorrifen.menuwhite.views.molecules.headingviews.StatusHeadingView;
import com.dorrifen.menuwhite.views.molecules.headingviews.StatusSubheadingView;
import com.dorrifen.sdk.models.CustomerAccountInfo;
import com.dorrifen.sdk.models.Order;
import com.dorrifen.sdk.resources.StringResourceManager;

class PickPayDataViewHolder extends ViewHolder {

    /**
     * Static, so every holder shares one string manager instance.
     */
    private static StringResourceManager resources = StringResourceManager.get();

    PickPayDataViewHolder(Context context, @NonNull Order order, int navigationIconSize, int verticalExtraPadding) {
        super(getView(context, order, navigationIconSize, verticalExtraPadding));
    }

    /**
     * The order must be non-null, with customer account info and venue timezone present, because
     * their getters are chained without checks.
     */
    private static View getView(Context context, @NonNull Order order, int navigationIconSize, int verticalExtraPadding) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        StatusHeadingView headingView = new StatusHeadingView(context);
        StatusSubheadingView subheadingView = new StatusSubheadingView(context);
        subheadingView.setVisibility(View.VISIBLE);

        headingView.setTitle(resources.getString("order_paid"));
        headingView.setTitleContentDescription(AccessibilityHandler.get().getCallback().getStatusHeaderTitleLabel());
        headingView.setDescription(resources.getString("payment_successful_status_message"));
        headingView.setDescriptionContentDescription(AccessibilityHandler.get().getCallback().getStatusHeaderDescriptionLabel());
        headingView.setBackground(getSuccessHeader(context));
        // Only the top padding changes, to the sum of the two inputs: 48 and 16 give 64. Left,
        // right and bottom keep the view's own values.
        headingView.setPadding(headingView.getPaddingLeft(), navigationIconSize + verticalExtraPadding, headingView
                .getPaddingRight(), headingView.getPaddingBottom());

        CustomerAccountInfo account = order.getCustomerAccountInfo();
        // Joins first and last name with one space; a null part is formatted as the text "null".
        subheadingView.setTitle(String.format("%s %s", account.getFirstname(), account.getLastName()));
        subheadingView.setTitleContentDescription(AccessibilityHandler.get().getCallback().getStatusSubheadingTitleLabel());
        // The creation time is formatted with the offset of the venue's timezone.
        subheadingView.setDescription(order.getCreatedAtFormatted(order.getVenueInfo().getTimezone().getOffset()));
        subheadingView.setDescriptionContentDescription(AccessibilityHandler.get().getCallback().getStatusSubheadingDescriptionLabel());
        subheadingView.setBackground(getSuccessHeader(context));

        layout.addView(headingView);
        layout.addView(subheadingView);

        return layout;
    }

    /**
     * Returns a new solid rectangle in the system success colour on each call, so the heading and
     * subheading each get their own drawable.
     */
    private static GradientDrawable getSuccessHeader(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ResourceManager.getSystemSuccess(context));
        return drawable;
    }

    @Override
    public void updateUI(Object orderItem) {

    }
}
