/*
 * Hilt base for the variation bottom sheet: it wraps the fragment context, builds its component
 * manager lazily and gives view models a Hilt-aware factory. On first attach it calls no injector.
 * It casts the generated component to CompletionListener, checks that this instance is a
 * VariationDialogFragment, then calls onComplete. The injected flag, shared by both final onAttach
 * overloads, limits that callback to one call per instance.
 */
package com.mobile.products.variation;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.callbacks2.CompletionListener;





public abstract class Hilt_VariationDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Public and final here. It builds the wrapper once from the framework context and reads the
     * fix flag at the same time, so hasFragmentContext is false before the first call.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean hasFragmentContext;

    /**
     * Volatile so the double-checked locking below publishes a fully built manager across threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent first callers still share a single
                // manager.
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when the framework context is missing and the flag read at wrapper creation
        // was false. Otherwise the cached wrapper is returned, even after detach.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory becomes the fallback inside Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // This cast throws ClassCastException before the callback runs if the component does
            // not implement CompletionListener.
            CompletionListener listener = (CompletionListener) generatedComponent();
            // Fails fast if this is not a VariationDialogFragment.
            VariationDialogFragment fragment = (VariationDialogFragment) this;
            // Runs once per instance. The local fragment variable serves only the cast check.
            listener.onComplete();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context wrapper, separate from the cached
        // contextWrapper.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        layoutInflater,
                        this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity than the cached wrapper's fails here with an
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Same steps as onAttach(Context): whichever overload runs first sets the flag and
            // fires onComplete.
            CompletionListener listener = (CompletionListener) generatedComponent();
            // Fails fast if this is not a VariationDialogFragment.
            VariationDialogFragment fragment = (VariationDialogFragment) this;
            listener.onComplete();
        }
    }

}
