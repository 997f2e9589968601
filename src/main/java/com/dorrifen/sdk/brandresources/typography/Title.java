/*
 * Holds one string for the regular style, exposed read-only through its getter.
 */
package com.dorrifen.sdk.brandresources.typography;

public class Title
{
    private String regular;

    public String getRegular()
    {
        return regular;
    }
}
