/*
 * Builds the view model component from the app and retained components fixed at construction. The
 * savedStateHandle and viewModelLifecycle setters each reject null and return this, so calls can
 * be chained before build().
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Keeps the app and retained components for the view model component it builds. Both are fixed
 * at construction.
 */
public final class ActivityComponentProvider implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ActivityComponentProvider(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Preconditions.checkNotNull throws on null, so a non-null handle is guaranteed once this
     * returns.
     */
    @Override
    public ActivityComponentProvider savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ActivityComponentProvider viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    /**
     * Passes only the two construction-time components on; the handle and lifecycle set above stay
     * on this builder.
     */
    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(appComponent, retainedComponent);
    }
}
