/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve.
 * Airship is a push and engagement service that cannot be had here: the stand-in keeps what the app
 * records (screens, events, attributes, the named user) in memory and sends nothing.
 */
package com.urbanairship.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the screens and custom events the app tracks. */
public final class Analytics {
    static final List<CustomEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private final List<String> screens = Collections.synchronizedList(new ArrayList<>());

    public void trackScreen(String screen) {
        screens.add(screen);
    }
}
