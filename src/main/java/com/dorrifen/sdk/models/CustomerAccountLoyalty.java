/*
 * A customer's loyalty points balance and banked currency amount.
 */
package com.dorrifen.sdk.models;

public class CustomerAccountLoyalty {

    /**
     * A count of points, unlike the currency amount below.
     */
    private int pointsBalance;
    /**
     * In the currency's minor unit.
     */
    private int bankedCurrency;

    public int getPointsBalance() {
        return pointsBalance;
    }

    public int getBankedCurrency() {
        return bankedCurrency;
    }
}
