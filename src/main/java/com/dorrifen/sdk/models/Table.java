/*
 * A table's number and the singular point by which Area finds it.
 */
package com.dorrifen.sdk.models;

public class Table {

    private int number;
    private SingularPoint singularPoint;

    public int getNumber() {
        return number;
    }

    public SingularPoint getSingularPoint() {
        return singularPoint;
    }
}
