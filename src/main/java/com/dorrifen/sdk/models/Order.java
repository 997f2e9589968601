/*
 * An order's creation time, customer info and venue time zone offset, with formatting of the
 * creation time in a given offset.
 */
package com.dorrifen.sdk.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Order {

    private Date createdAt;
    private CustomerAccountInfo customerAccountInfo;
    private VenueInfo venueInfo;

    public CustomerAccountInfo getCustomerAccountInfo() {
        return customerAccountInfo;
    }

    public VenueInfo getVenueInfo() {
        return venueInfo;
    }

    /**
     * @param offset the venue's UTC offset, for example "+02:00"
     * @return the creation time in that offset, as "dd.MM.yyyy HH:mm"
     */
    public String getCreatedAtFormatted(String offset) {
        // Locale.US keeps the digits Western whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
        // Prefixing GMT turns an offset such as +02:00 into a fixed zone; an offset TimeZone
        // cannot parse falls back to plain GMT.
        format.setTimeZone(TimeZone.getTimeZone("GMT" + offset));
        return format.format(createdAt);
    }

    public static class VenueInfo {

        private Timezone timezone;

        public Timezone getTimezone() {
            return timezone;
        }
    }

    public static class Timezone {

        private String offset;

        public String getOffset() {
            return offset;
        }
    }
}
