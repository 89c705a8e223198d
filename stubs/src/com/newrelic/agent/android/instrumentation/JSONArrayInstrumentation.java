/*
 * Stand-in for New Relic's agent (com.newrelic.agent.android), which the registry does not serve.
 * The agent wraps JSON calls to time them; here they go straight to org.json.
 */
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;

public final class JSONArrayInstrumentation {
    private JSONArrayInstrumentation() {
    }

    public static String toString(JSONArray array) {
        return array.toString();
    }
}
