/*
 * Gives a fragment its Hilt dependency injection: it lazily builds one FragmentComponentManager,
 * wraps the fragment's context so lookups reach that component, and injects the SupportFragment
 * subclass once when it is attached. getContext, onGetLayoutInflater and the default ViewModel
 * factory all go through the Hilt wrappers, so views and ViewModels made by the fragment resolve
 * bindings from the same component. The injected flag ties the two onAttach overloads together so
 * injection runs a single time.
 */
package com.mobile.shop.support;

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


import support.settings.SupportFragmentInjector;




@Instrumented
public abstract class Hilt_SupportFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Built lazily by initContextWrapper and reused for every later getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Decides whether getContext may still return the wrapper after the fragment's own context has
     * gone null.
     */
    public boolean contextAvailable;
    /**
     * Volatile, so a manager built under componentLock is fully visible to threads that read it
     * without the lock.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads; it stays true once set, so later attaches do not inject
     * again.
     */
    public boolean injected = false;

    public Hilt_SupportFragment() {
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }

    /**
     * Only the first call builds the wrapper; later calls keep the wrapper and flag from that
     * first call.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag false, this returns null rather than
        // building a wrapper around a null context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the stock factory so ViewModels can be created by Hilt, with the stock factory
        // still behind it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // androidx Fragment's onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so the overload below usually runs inside this call and does the injection
        // first.
        super.onAttach(context);
        initContextWrapper();
        // Setting the flag before injecting means the second overload skips injection, so members
        // are injected exactly once.
        if (!injected) {
            injected = true;
            ((SupportFragmentInjector) generatedComponent()).injectSupportFragment((SupportFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that carries the fragment's component, so views that use
        // Hilt can be injected from it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        ContextWrapper currentWrapper = contextWrapper;
        // An existing wrapper must belong to the same activity; reattaching a retained fragment to
        // a new activity fails here instead of keeping the old component.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == parentActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SupportFragmentInjector) generatedComponent()).injectSupportFragment((SupportFragment) this);
        }
    }
}
