/*
 * Holds a card's holder name, number, month, year and verification value, set once in the
 * constructor; the class has no getters.
 */
package com.dorrifen.sdk.models;

public class CreditCard {

    private String fullName;
    private String number;
    private int month;
    private int year;
    private String verificationValue;

    public CreditCard(String fullName, String number, int month, int year, String verificationValue) {
        this.fullName = fullName;
        this.number = number;
        this.month = month;
        this.year = year;
        this.verificationValue = verificationValue;
    }
}
