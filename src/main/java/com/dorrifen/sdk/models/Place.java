/*
 * A place known by its numeric id and its name.
 */
package com.dorrifen.sdk.models;

public class Place {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
