/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve.
 * Airship is a push and engagement service that cannot be had here: the stand-in keeps what the app
 * records (screens, events, attributes, the named user) in memory and sends nothing.
 */
package com.urbanairship.channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** This install's channel and its attributes. The channel is never registered, so it has no id. */
public final class AirshipChannel {
    final Map<String, Object> attributes = new ConcurrentHashMap<>();

    public String getId() {
        return null;
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(this);
    }
}
