/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve.
 * Airship is a push and engagement service that cannot be had here: the stand-in keeps what the app
 * records (screens, events, attributes, the named user) in memory and sends nothing.
 */
package com.urbanairship.channel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Collects attribute changes and applies them to the channel together. */
public final class AttributeEditor {
    private final AirshipChannel channel;
    private final Map<String, Object> changes = new HashMap<>();

    AttributeEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    public AttributeEditor setAttribute(String key, String value) {
        changes.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, int value) {
        changes.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, double value) {
        changes.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, Date value) {
        changes.put(key, value);
        return this;
    }

    public void apply() {
        channel.attributes.putAll(changes);
    }
}
