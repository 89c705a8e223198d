/*
 * Stand-in for New Relic's agent (com.newrelic.agent.android), which the registry does not serve.
 * The agent wraps JSON calls to time them; here they go straight to org.json.
 */
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
