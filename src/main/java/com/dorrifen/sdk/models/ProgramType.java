package com.dorrifen.sdk.models;

/**
 * Loyalty programme types: plain points, points converted to currency, or surprise and delight
 * rewards given by code.
 */
public enum ProgramType {
    POINTS,
    CONVERT_TO_CURRENCY,
    SURPRISE_AND_DELIGHT
}
