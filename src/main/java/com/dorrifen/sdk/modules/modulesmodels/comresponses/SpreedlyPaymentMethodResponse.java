package com.dorrifen.sdk.modules.modulesmodels.comresponses;

/**
 * The payment service's answer to a stored card: the token that stands for it.
 */
public class SpreedlyPaymentMethodResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
