/*
 * Dagger-style provider for AppTracker that creates a new tracker on every request and holds no
 * state of its own.
 */
package com.mobile.tracking.gtm;

import javax.inject.Provider;

public final class AppTracker_Factory implements Provider {
    /**
     * The nested holder class creates the single factory instance only when create is first
     * called.
     */
    public static final class InstanceHolder {
        private static final AppTracker_Factory INSTANCE = new AppTracker_Factory();

        private InstanceHolder() {
        }
    }

    public static AppTracker_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AppTracker newInstance() {
        return new AppTracker();
    }

    @Override
    public AppTracker get() {
        // Nothing is cached: each get builds a new AppTracker.
        return newInstance();
    }
}
