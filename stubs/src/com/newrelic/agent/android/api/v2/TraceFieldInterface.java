/*
 * Stand-in for New Relic's agent (com.newrelic.agent.android), which the registry does not serve.
 * Implemented by instrumented screens so the agent can hand them their trace.
 */
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
