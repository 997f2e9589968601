/*
 * An analytics event built through its Builder. The type is fixed when the builder is made,
 * attributes are added one by one, and build() hands them to a new EventData.
 */
package com.dorrifen.menuwhite.models.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event: its type and its attributes.
 */
public class EventData {

    private final Enum<?> type;
    private final Map<String, String> customAttributes;

    private EventData(Builder builder) {
        type = builder.type;
        // The builder's own map is kept, not a copy, so attributes added to the builder after
        // build() also appear in the built event.
        customAttributes = builder.customAttributes;
    }

    public Enum<?> getType() {
        return type;
    }

    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }

    public static class Builder {

        private final Enum<?> type;
        /**
         * The linked map keeps attributes in insertion order. A repeated key replaces the earlier
         * value but keeps its first position.
         */
        private final Map<String, String> customAttributes = new LinkedHashMap<>();

        public Builder(Enum<?> type) {
            this.type = type;
        }

        public Builder addCustomAttribute(String key, String value) {
            customAttributes.put(key, value);
            return this;
        }

        public EventData build() {
            return new EventData(this);
        }
    }
}
