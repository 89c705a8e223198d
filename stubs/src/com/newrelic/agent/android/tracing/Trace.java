/*
 * Stand-in for New Relic's agent (com.newrelic.agent.android), which the registry does not serve.
 * One traced method: its name and when it started and ended.
 */
package com.newrelic.agent.android.tracing;

public class Trace {
    public final String displayName;
    public final long entryTimestamp;
    public long exitTimestamp;

    public Trace(String displayName) {
        this.displayName = displayName;
        this.entryTimestamp = System.currentTimeMillis();
    }
}
