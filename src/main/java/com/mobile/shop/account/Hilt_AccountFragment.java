/*
 * Hilt base for the account screen fragment: it supplies a cached Hilt context wrapper, a lazily
 * created component manager and a Hilt view model factory. The first call to initContextWrapper
 * builds the wrapper and reads the context fix flag. getContext, both onAttach overloads and the
 * layout inflater depend on that wrapper. On first attach, the component is cast to
 * AccountFragmentInjector and this to AccountFragment before inject runs. One flag shared by both
 * overloads keeps that to a single injection.
 */
package com.mobile.shop.account;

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


import accountinjection.AccountFragmentInjector;




@Instrumented
public abstract class Hilt_AccountFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    public ContextWrapper contextWrapper;

    /**
     * The null check makes this idempotent. hasFragmentContext is set only here, on the first
     * call.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean hasFragmentContext;

    /**
     * Volatile, which the double-checked locking in componentManager needs to publish the manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so that racing first callers create only one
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
        // While the framework has no context, this returns null unless the flag read at wrapper
        // creation was true. In that case it keeps returning the cached wrapper.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the framework default as its delegate.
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
        // Not final here, so an override must keep calling super to keep injection. The flag stops
        // a second injection from either overload.
        if (!injected) {
            injected = true;
            ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a new wrapper built around the inflater itself. The cached
        // contextWrapper is left untouched.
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
        // Once a wrapper exists, attaching to a different activity throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) this);
        }
    }

    /**
     * Does nothing with the trace it receives.
     */
    @Override
    public final void _nr_setTrace(Trace trace) {}

}
