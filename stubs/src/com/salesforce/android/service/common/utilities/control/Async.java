/*
 * Stand-in for the Salesforce Live Agent chat SDK (com.salesforce.service:chat-ui), which the registry does
 * not serve. The chat service cannot be had here: the availability check always finds no agent, so
 * the app shows its "agents not available" dialog and no session starts.
 */
package com.salesforce.android.service.common.utilities.control;

/** A result that arrives later; handlers added after it arrived are called at once. */
public final class Async<T> {
    private T result;
    private boolean complete;
    private final java.util.List<ResultHandler<? super T>> handlers = new java.util.ArrayList<>();

    /** An Async that already holds its result. */
    public static <T> Async<T> completed(T result) {
        Async<T> async = new Async<>();
        async.setResult(result);
        return async;
    }

    public synchronized Async<T> onResult(ResultHandler<? super T> handler) {
        if (complete) {
            handler.handleResult(this, result);
        } else {
            handlers.add(handler);
        }
        return this;
    }

    synchronized void setResult(T result) {
        this.result = result;
        complete = true;
        for (ResultHandler<? super T> handler : handlers) {
            handler.handleResult(this, result);
        }
        handlers.clear();
    }

    public interface ResultHandler<T> {
        void handleResult(Async<?> async, T result);
    }
}
