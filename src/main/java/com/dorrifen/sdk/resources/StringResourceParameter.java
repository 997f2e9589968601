package com.dorrifen.sdk.resources;

/**
 * A value put in place of {key} in a text.
 */
public class StringResourceParameter {

    private final String key;
    private final String value;

    public StringResourceParameter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
