package app.di;

import caching.CachedProvider;
import inject.InstanceProvider;
import lifecycle.ComponentLifecycleImpl;
import retained.ComponentLifecycle;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent appComponent;
    public InstanceProvider<ComponentLifecycle> componentProvider;

    public ActivityRetainedComponentImpl(AppComponent app) {
        appComponent = app;
        // NewInstanceProvider builds a fresh lifecycle on every get(), so whether b() hands out a
        // shared one is decided by CachedProvider.wrap.
        componentProvider = CachedProvider.wrap(new NewInstanceProvider<>());
    }

    @Override
    public final ActivityComponentHolder a() {
        // Each call creates a new holder, but every holder shares this same retained component.
        return new ActivityComponentHolder(appComponent, self);
    }

    @Override
    public final ComponentLifecycle b() {
        return componentProvider.get();
    }

    /**
     * Creates a new lifecycle instance on each call.
     */
    public static final class NewInstanceProvider<T> implements InstanceProvider<T> {
        @Override
        public final T get() {
            // Unchecked cast. T must be ComponentLifecycle or a supertype, or the caller gets a
            // ClassCastException.
            return (T) new ComponentLifecycleImpl();
        }
    }
}
