/*
 * Base class that wires dependency injection into SelectRalreTixFragment. A
 * FragmentComponentManager is built lazily and supplies the component. The first onAttach call
 * casts that component to SelectPickupStationFragmentInjector and injects the concrete subclass,
 * and the injected flag stops any later injection on the same instance. getContext and
 * onGetLayoutInflater both hand out a ContextWrapper tied to this fragment, so views inflated here
 * reach the same component. initContextWrapper reads super.getContext(), so the wrapper can only
 * be built after the fragment is attached.
 */
package com.mobile.view.checkout.selectpickupstation.ralretix;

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
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;




import injectors.SelectPickupStationFragmentInjector;


@Instrumented
public abstract class Hilt_SelectRalreTixFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * The wrapper is built once per instance and then reused, which is why onAttach(Activity) checks
   * that a second attach comes from the same activity.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void _nr_setTrace(Trace nr_trace) {}

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    // Double-checked locking: the volatile field lets later reads skip the lock, and the second
    // null check under the lock stops two threads from each building a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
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
    // After detach super.getContext() is null, so this returns null unless the fix flag read in
    // initContextWrapper is set; with the flag set, the wrapper built at an earlier attach is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before injecting, so even if both onAttach overloads run, the subclass is
    // injected at most once.
    if (!injected) {
      injected = true;
      ((SelectPickupStationFragmentInjector) generatedComponent()).injectSelectRalreTixFragment((SelectRalreTixFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapped context lets views inflated for this fragment look up
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects an attach to a different activity, because the wrapper and the injected objects from
    // the first attach are kept and would stay bound to the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SelectPickupStationFragmentInjector) generatedComponent()).injectSelectRalreTixFragment((SelectRalreTixFragment) this);
    }
  }
}
