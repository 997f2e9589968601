package com.dorrifen.menuwhite.utils;

import com.dorrifen.sdk.models.Country;
import com.dorrifen.sdk.modules.MenuCoreModule;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts given in the currency's minor unit, for example 450 cents as "4,50 €".
 */
public class CurrencyUtils {

    /**
     * Uses the brand's currency and the country's currency settings.
     */
    public static String getFormattedLocalizedCurrency(double amount) {
        MenuCoreModule coreModule = MenuCoreModule.get();
        return getFormattedLocalizedCurrency(amount, coreModule.getBrand().getCurrency(), coreModule.getCountry().getCurrencySettings());
    }

    public static String getFormattedLocalizedCurrency(double amount, String currencyCode, Country.CurrencySettings currencySettings) {
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.forLanguageTag(currencySettings.getLocale()));
        format.setCurrency(currency);
        return format.format(amount / Math.pow(10, currency.getDefaultFractionDigits()));
    }
}
