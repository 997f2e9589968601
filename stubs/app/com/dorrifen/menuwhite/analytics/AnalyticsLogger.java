package com.dorrifen.menuwhite.analytics;

import android.util.Log;

import com.dorrifen.menuwhite.models.analytics.EventData;

/**
 * Stand-in for the analytics service, which is not part of the app: it logs each event with its
 * attributes.
 */
public class AnalyticsLogger {

    public void logEventData(EventData eventData) {
        Log.i("Analytics", eventData.getType() + " " + eventData.getCustomAttributes());
    }
}
