/*
 * Builds a FragmentComponentImpl from three enclosing components plus the fragment. Callers set
 * the fragment with fragment(), which rejects null, and then call build().
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Groups the three enclosing components passed into a fragment scope. No field is reassigned
 * after construction; the fragment is set before build().
 */
public final class ViewComponentHolder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final ActivityComponent fragmentComponent;
    public Fragment fragment;

    public ViewComponentHolder(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent,
            ActivityComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewComponentHolder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    /**
     * Throws if fragment() was not called. The fragment is only required, not handed on, and the
     * retained component is passed through to FragmentComponentImpl.
     */
    @Override
    public FragmentComponentImpl build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(appComponent, retainedComponent, fragmentComponent);
    }
}
