/*
 * Hilt base for the product details screen: it wraps the fragment's context, builds its component
 * manager lazily and gives view models a Hilt-aware factory. The first call to initContextWrapper
 * caches the wrapper, and getContext, both onAttach overloads and the inflater all rely on it. On
 * first attach the generated component is cast to PdvFragmentInjector and this to PdvFragment, so
 * only that subclass works. A flag shared by both attach overloads keeps injection to one call per
 * instance.
 */
package com.mobile.products.details;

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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.productdetails.PdvFragmentInjector;





@Instrumented
public abstract class Hilt_PdvFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    public ContextWrapper contextWrapper;

    /**
     * Builds and caches the wrapper once. The fix flag is read at the same moment, so
     * hasFragmentContext stays false until a wrapper exists.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean hasFragmentContext;

    /**
     * Volatile so that the double-checked locking in componentManager hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock: two threads that both saw null still create only
                // one manager.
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
        // Returns null only while the framework has no context and the flag read in
        // initContextWrapper was false. Once that flag is true, the cached wrapper is returned
        // even after the underlying context is gone.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to Hilt's factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both attach overloads test this flag, so whichever runs second skips injection.
        if (!injected) {
            injected = true;
            ((PdvFragmentInjector) generatedComponent()).inject((PdvFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets a fresh wrapper around itself, not the cached contextWrapper, so views
        // inflated here see a Hilt context.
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
        // A re-attach must come from the same activity the cached wrapper leads to. Otherwise
        // checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PdvFragmentInjector) generatedComponent()).inject((PdvFragment) this);
        }
    }

    /**
     * Empty, so a trace passed in is ignored.
     */
    @Override
    public final void _nr_setTrace(Trace trace) {}

}
