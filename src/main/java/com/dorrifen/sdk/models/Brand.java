package com.dorrifen.sdk.models;

import java.util.Map;

public class Brand {

    /**
     * ISO 4217 code, for example "EUR".
     */
    private String currency;
    /**
     * URLs of the brand's images by asset name.
     */
    private Map<String, String> assets;

    public String getCurrency() {
        return currency;
    }

    public Map<String, String> getAssets() {
        return assets;
    }
}
