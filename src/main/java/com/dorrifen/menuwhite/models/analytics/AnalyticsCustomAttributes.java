package com.dorrifen.menuwhite.models.analytics;

/**
 * Names of the string resources that name an event's attributes.
 */
public class AnalyticsCustomAttributes {

    public static final String SOURCE_PAGE = "analytics_source_page";
    public static final String LINK_LOCATION = "analytics_link_location";
}
