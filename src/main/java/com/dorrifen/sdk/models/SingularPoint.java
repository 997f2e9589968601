package com.dorrifen.sdk.models;

/**
 * A place that can be served and billed on its own, such as a table.
 */
public class SingularPoint {

    private long id;

    public long getId() {
        return id;
    }
}
