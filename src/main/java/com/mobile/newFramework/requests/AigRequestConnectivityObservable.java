/*
 * Supplies an observable of connectivity states built from fixed ping settings, or a single true
 * value when the shared instance is in immediate mode. The mode lives in one lazily created
 * singleton that defaults to non-immediate. setImmediate swaps that singleton, so it must run
 * before getConnectivityObservable for the returned observable to reflect it. Each call builds a
 * new pipeline, and nothing is cached between calls.
 */
package com.mobile.newFramework.requests;

import a.e.o0.x;
import a.f.b.a.a.a.a.a.a.a_2;
import a.f.b.a.a.a.a.a.b.b;

import androidx.annotation.VisibleForTesting;

import h0.a.k;
import h0.a.x.d;
import h0.a.y.e.d.j;
import h0.a.y.e.d.l;

import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AigRequestConnectivityObservable {
    private static final String DEFAULT_PING_HOST = "http://clients3.google.com/generate_204";
    private static final int DEFAULT_PING_INTERVAL_IN_MS = 2000;
    private static final int DEFAULT_INITIAL_PING_INTERVAL_IN_MS = 0;
    private static final int DEFAULT_PING_TIMEOUT_IN_MS = 2000;
    private static final int DEFAULT_PING_PORT = 80;
    private static volatile AigRequestConnectivityObservable sInstance;
    private final Boolean isImmediate;

    private AigRequestConnectivityObservable(boolean immediate) {
        isImmediate = immediate;
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the second check inside the lock stops two threads from both creating
     * one.
     */
    private static AigRequestConnectivityObservable getInstance() {
        if (sInstance == null) {
            synchronized (AigRequestConnectivityObservable.class) {
                if (sInstance == null) {
                    sInstance = new AigRequestConnectivityObservable(false);
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates the observable that pings the host periodically and emits the internet connectivity state
     * whenever it changes
     */
    public static k<Boolean> getConnectivityObservable(a_2 handler) {
        // Unboxes the Boolean flag. In immediate mode none of the ping settings below are used,
        // and the caller gets true without any check.
        if (getInstance().isImmediate) {
            Boolean connected = Boolean.TRUE;
            Objects.requireNonNull(connected, "item is null");
            return new h0.a.y.e.d.k<>(connected);
        }
        b strategy = new b();
        x.c(strategy, "strategy == null");
        x.b(DEFAULT_PING_INTERVAL_IN_MS, "intervalInMs is not a positive number");
        x.b(DEFAULT_PING_PORT, "port is not a positive number");
        x.b(DEFAULT_PING_TIMEOUT_IN_MS, "timeoutInMs is not a positive number");
        x.c(handler, "errorHandler is null");
        x.c(204, "httpResponse is null");
        x.b(204, "httpResponse is not a positive number");
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = h0.a.a0.a_2.c;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Clamps both delays to zero or more, so the defaults pass through unchanged as an initial
        // delay of 0 ms and a period of 2000 ms.
        long initialDelay = Math.max(0L, DEFAULT_INITIAL_PING_INTERVAL_IN_MS);
        long period = Math.max(0L, DEFAULT_PING_INTERVAL_IN_MS);
        // ticks periodically on the scheduler
        j interval = new j(initialDelay, period, unit, scheduler);
        // maps every tick to the result of a ping
        a.f.b.a.a.a.a.a.b.a_2 ping = new a.f.b.a.a.a.a.a.b.a_2(strategy, DEFAULT_PING_HOST, DEFAULT_PING_PORT,
                DEFAULT_PING_TIMEOUT_IN_MS, 204, handler);
        l pinged = new l<>(interval, ping);
        d keySelector = h0.a.y.b.a_2.a_7;
        h0.a.x.b comparer = h0.a.y.b.b.a;
        // only emits when the connectivity state changes
        return new h0.a.y.e.d.d<>(pinged, keySelector, comparer);
    }

    @VisibleForTesting
    public static void setImmediate(Boolean value) {
        sInstance = new AigRequestConnectivityObservable(value);
    }
}
