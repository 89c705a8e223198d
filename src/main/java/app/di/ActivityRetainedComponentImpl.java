package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent appComponent;
    public Provider<ActivityRetainedLifecycle> componentProvider;

    public ActivityRetainedComponentImpl(AppComponent app) {
        appComponent = app;
        // The lifecycle factory builds a fresh lifecycle on every get(); DoubleCheck keeps the
        // first one, so every activity of this retained scope shares it.
        componentProvider = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public final ActivityComponentHolder activityComponentBuilder() {
        // Each call creates a new holder, but every holder shares this same retained component.
        return new ActivityComponentHolder(appComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return componentProvider.get();
    }
}
