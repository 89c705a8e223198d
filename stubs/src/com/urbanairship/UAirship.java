/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve.
 * Airship is a push and engagement service that cannot be had here: the stand-in keeps what the app
 * records (screens, events, attributes, the named user) in memory and sends nothing.
 */
package com.urbanairship;

import android.app.Application;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contact.Contact;

/** The SDK's entry point: taken off once per process, then shared. */
public final class UAirship {
    private static volatile UAirship shared;

    private final Analytics analytics = new Analytics();
    private final AirshipChannel channel = new AirshipChannel();
    private final Contact contact = new Contact();

    private UAirship() {
    }

    public static synchronized void takeOff(Application application) {
        if (shared == null) {
            shared = new UAirship();
        }
    }

    public static boolean isFlying() {
        return shared != null;
    }

    /** The instance made by {@link #takeOff}; it throws when Airship has not taken off. */
    public static UAirship shared() {
        if (shared == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return shared;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Contact getContact() {
        return contact;
    }
}
