package app.di;

/**
 * Carries the app and retained components into the next scope. Both are fixed at construction.
 */
public final class ActivityComponentHolder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityComponentHolder(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}
