/*
 * A language identified only by its code string.
 */
package com.dorrifen.sdk.models;

public class Language {

    private String code;

    public String getCode() {
        return code;
    }
}
