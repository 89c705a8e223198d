/*
 * Stand-in for New Relic's agent (com.newrelic.agent.android), which the registry does not serve.
 * Counts the started activities to tell whether the app is in the foreground.
 */
package com.newrelic.agent.android.background;

import java.util.concurrent.atomic.AtomicInteger;

public final class ApplicationStateMonitor {
    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();
    private final AtomicInteger started = new AtomicInteger();

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted() {
        started.incrementAndGet();
    }

    public void activityStopped() {
        started.updateAndGet(count -> Math.max(0, count - 1));
    }
}
