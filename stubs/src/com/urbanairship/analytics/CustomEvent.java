/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve.
 * Airship is a push and engagement service that cannot be had here: the stand-in keeps what the app
 * records (screens, events, attributes, the named user) in memory and sends nothing.
 */
package com.urbanairship.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A named event with an optional value and string properties. */
public final class CustomEvent {
    private final String name;
    private final Double value;
    private final Map<String, String> properties;

    private CustomEvent(String name, Double value, Map<String, String> properties) {
        this.name = name;
        this.value = value;
        this.properties = Collections.unmodifiableMap(properties);
    }

    public static Builder newBuilder(String name) {
        return new Builder(name);
    }

    /** Adds the event to the recorded analytics. */
    public void track() {
        Analytics.EVENTS.add(this);
    }

    public static final class Builder {
        private final String name;
        private final Map<String, String> properties = new HashMap<>();
        private Double value;

        private Builder(String name) {
            this.name = name;
        }

        public Builder setEventValue(double value) {
            this.value = value;
            return this;
        }

        public Builder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(name, value, new HashMap<>(properties));
        }
    }
}
