package com.dorrifen.menuwhite.modelenums;

import java.util.Map;

/**
 * What an area's places are, by the area's "location_type" property.
 */
public enum LocationTypeEnum {
    TABLE("Table"),
    ROOM("Room"),
    SUNBED("Sunbed");

    private final String name;

    LocationTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the area's location type, TABLE when it names none
     */
    public static LocationTypeEnum getLocationType(Map<String, String> properties) {
        String type = properties != null ? properties.get("location_type") : null;
        for (LocationTypeEnum locationType : values()) {
            if (locationType.name().equalsIgnoreCase(type)) {
                return locationType;
            }
        }
        return TABLE;
    }
}
