package com.dorrifen.menuwhite.models.analytics;

import android.content.Context;

import com.dorrifen.menuwhite.R;

/**
 * Where a link that an event tells of leads.
 */
public enum LinkLocations {
    HOW_IT_WORKS_LINK(R.string.analytics_how_it_works_link);

    private final int value;

    LinkLocations(int value) {
        this.value = value;
    }

    public String value(Context context) {
        return context.getString(value);
    }
}
