package app.di;

import builders.ScopedComponentBuilder;

/**
 * Keeps the app and retained components for the scoped component it builds. Both are fixed at
 * construction.
 */
public final class ActivityComponentProvider implements ScopedComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityComponentProvider(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}
