/*
 * A customer's first and last name, read through plain getters.
 */
package com.dorrifen.sdk.models;

public class CustomerAccountInfo {

    private String firstname;
    private String lastName;

    public String getFirstname() {
        return firstname;
    }

    public String getLastName() {
        return lastName;
    }
}
