/*
 * Builds the component for a view inside an activity. view() must be called with a non-null view
 * before build(), which then creates a PaymentRadioGroupMembersInjector from the app and activity
 * components.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of a view inside an activity (the payment radio group).
 */
public final class FragmentViewHolder implements ViewComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityComponent componentHolder;
    public View view;

    public FragmentViewHolder(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent,
            ActivityComponent componentHolder) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
    }

    @Override
    public FragmentViewHolder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    /**
     * checkBuilderRequirement throws if view() was never called; the view itself is only checked
     * here and not passed to the injector.
     */
    @Override
    public PaymentRadioGroupMembersInjector build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new PaymentRadioGroupMembersInjector(appComponent, componentHolder);
    }
}
