/*
 * Describes a loyalty programme: its type, the channels it may be used on, its explanatory text,
 * and its lists of rewards and offers, all read through getters.
 */
package com.dorrifen.sdk.models;

import java.util.List;

/**
 * The venue's loyalty programme.
 */
public class LoyaltyModule {

    /**
     * Starts as POINTS and keeps that value when deserialized data names no type.
     */
    private ProgramType programType = ProgramType.POINTS;
    /**
     * Read through isAllowForKiosk and isAllowForPos; both start false.
     */
    private boolean allowForKiosk;
    private boolean allowForPos;
    private boolean menuLoyaltyProgram;
    private String howItWorks;
    private List<Entry> rewards;
    private List<Entry> offers;

    public ProgramType getProgramType() {
        return programType;
    }

    public boolean isAllowForKiosk() {
        return allowForKiosk;
    }

    public boolean isAllowForPos() {
        return allowForPos;
    }

    public boolean isMenuLoyaltyProgram() {
        return menuLoyaltyProgram;
    }

    public String getHowItWorks() {
        return howItWorks;
    }

    public List<Entry> getRewards() {
        return rewards;
    }

    public List<Entry> getOffers() {
        return offers;
    }

    /**
     * A reward, bought with points, or an offer, which has none.
     */
    public static class Entry {

        /**
         * Points stay 0 when none are given, as for an offer.
         */
        private String name;
        private int points;

        public String getName() {
            return name;
        }

        public int getPoints() {
            return points;
        }
    }
}
