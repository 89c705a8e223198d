/*
 * Stand-in for New Relic's agent (com.newrelic.agent.android), which the registry does not serve.
 * The agent wraps AsyncTask runs to time them; here the task runs as Android runs it.
 */
package com.newrelic.agent.android.instrumentation;

import android.os.AsyncTask;

public final class AsyncTaskInstrumentation {
    private AsyncTaskInstrumentation() {
    }

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.execute(params);
    }
}
