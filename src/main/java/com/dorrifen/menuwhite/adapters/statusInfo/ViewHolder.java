package com.dorrifen.menuwhite.adapters.statusInfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an order's status screen.
 */
public abstract class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void updateUI(Object item);
}
