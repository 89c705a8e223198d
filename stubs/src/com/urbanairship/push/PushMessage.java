/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve: a
 * received push's data payload. The app asks it whether Airship sent the push (w()) and reads the
 * payload (b).
 */
package com.urbanairship.push;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    /** The push's data payload. */
    public final Map<String, String> b;

    public PushMessage(Map<String, String> data) {
        b = new HashMap<>(data);
    }

    /** Whether Airship sent the push: Airship writes its payload keys under its own name space. */
    public boolean w() {
        for (String key : b.keySet()) {
            if (key.startsWith("com.urbanairship.")) {
                return true;
            }
        }
        return false;
    }
}
