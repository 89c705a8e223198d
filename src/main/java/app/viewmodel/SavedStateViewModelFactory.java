/*
 * Wraps a ViewModel factory: create lets the delegate build the model and returns it. Before
 * returning, if a saved Bundle was given and the model class implements StateRestorable, it calls
 * restoreState with that Bundle.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Logger2;

import ralretix.PickupViewModelFactory;

public final class SavedStateViewModelFactory implements ViewModelProvider.Factory {

    @Nullable
    public final Bundle savedState;
    @NonNull
    public final ViewModelProvider.Factory delegate;

    public SavedStateViewModelFactory(@Nullable final Bundle savedState, @NonNull final PickupViewModelFactory delegate) {
        this.savedState = savedState;
        this.delegate = delegate;
    }

    /**
     * Creates a new instance of the given {@code Class}.
     *
     * @param modelClass a {@code Class} whose instance is requested
     * @return a newly created ViewModel
     */
    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {

        final T viewModel = delegate.create(modelClass);
        boolean isSupportRestoreState = false;

        // Only interfaces that modelClass declares directly are checked. isAssignableFrom also
        // accepts an interface that extends StateRestorable, but one inherited through a
        // superclass is not seen.
        for (final Class<?> inter : modelClass.getInterfaces()) {
            if (StateRestorable.class.isAssignableFrom(inter)) {
                isSupportRestoreState = true;
                break;
            }
        }

        Logger2.logStackTrace();
        // With a null savedState no restore happens, even for a StateRestorable model.
        if (savedState != null && isSupportRestoreState) {
            ((StateRestorable) viewModel).restoreState(savedState);
        }

        return viewModel;
    }
}
