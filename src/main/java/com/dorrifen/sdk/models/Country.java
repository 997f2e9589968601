package com.dorrifen.sdk.models;

public class Country {

    private CurrencySettings currencySettings;

    public CurrencySettings getCurrencySettings() {
        return currencySettings;
    }

    public static class CurrencySettings {

        /**
         * BCP 47 tag of the locale whose number format amounts follow, for example "de-DE".
         */
        private String locale;

        public String getLocale() {
            return locale;
        }
    }
}
