/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve.
 * Airship is a push and engagement service that cannot be had here: the stand-in keeps what the app
 * records (screens, events, attributes, the named user) in memory and sends nothing.
 */
package com.urbanairship.contact;

/** The user this install belongs to. */
public final class Contact {
    private volatile String namedUserId;

    public void identify(String namedUserId) {
        this.namedUserId = namedUserId;
    }
}
