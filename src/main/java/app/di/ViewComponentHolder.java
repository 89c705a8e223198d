package app.di;

/**
 * Groups the three enclosing components passed into a view scope. No field is reassigned after
 * construction.
 */
public final class ViewComponentHolder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final ActivityComponent fragmentComponent;

    public ViewComponentHolder(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent,
            ActivityComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.fragmentComponent = fragmentComponent;
    }
}
