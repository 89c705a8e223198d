/*
 * Stand-in for New Relic's agent (com.newrelic.agent.android), which the registry does not serve.
 * Records the traces that instrumented code opens and closes on the calling thread; nothing is sent.
 */
package com.newrelic.agent.android.tracing;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public final class TraceMachine {
    private static final ThreadLocal<Deque<Trace>> OPEN = ThreadLocal.withInitial(ArrayDeque::new);
    private static final List<Trace> FINISHED = Collections.synchronizedList(new ArrayList<>());
    private static volatile String activityTrace;

    private TraceMachine() {
    }

    /** Starts the trace of a screen; the methods entered afterwards belong to it. */
    public static void startTracing(String name) {
        activityTrace = name;
    }

    public static void enterMethod(Trace trace, String name, ArrayList<String> annotationParams) {
        OPEN.get().push(trace != null ? trace : new Trace(name));
    }

    public static void exitMethod() {
        Trace trace = OPEN.get().poll();
        if (trace != null) {
            trace.exitTimestamp = System.currentTimeMillis();
            FINISHED.add(trace);
        }
    }
}
