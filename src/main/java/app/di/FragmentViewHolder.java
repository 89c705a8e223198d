package app.di;

import android.view.View;

public final class FragmentViewHolder {
    public final AppComponent appComponent;
    public final ActivityComponent componentHolder;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public View view;

    public FragmentViewHolder(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent,
            ActivityComponent componentHolder) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
    }
}
