/*
 * Provider that returns a new ActivityDebugTools on every get, cast unchecked to T.
 */
package app.di.providers;

import app.di.ActivityDebugTools;

import javax.inject.Provider;

public final class ProviderFactory<T> implements Provider<T> {

    public ProviderFactory() {
    }

    @Override
        public final T get() {
            return (T) new ActivityDebugTools();
        }
}
