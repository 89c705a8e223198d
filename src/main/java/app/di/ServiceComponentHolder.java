/*
 * Keeps only the app component, fixed at construction.
 */
package app.di;

public final class ServiceComponentHolder {
    public final AppComponent appComponent;

    public ServiceComponentHolder(
            AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
