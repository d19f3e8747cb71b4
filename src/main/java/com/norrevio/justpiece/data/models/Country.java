/*
 * Holds a country's title, code, default flag and its Currency, exposed only through getters.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;

public class Country implements Serializable {
    private String title;
    private String  countryCode;
    /**
     * Boxed Boolean, so getDefaultCountry may return null, and unboxing it in a condition would
     * then throw.
     */
    private Boolean defaultCountry;
    private Currency currency;

    public String getTitle() {
        return title;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Boolean getDefaultCountry() {
        return defaultCountry;
    }

    public Currency getCurrency() {
        return currency;
    }
}
