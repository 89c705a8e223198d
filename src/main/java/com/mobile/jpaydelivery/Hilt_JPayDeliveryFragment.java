/*
 * Fragment base that lazily builds one FragmentComponentManager, wraps the fragment's context
 * through it, and runs injection when the fragment attaches. Both onAttach overloads first create
 * contextWrapper. Then, guarded by the injected flag, they fetch the component and call its
 * inject. getContext and the layout inflater hand out wrapped contexts, and default ViewModel
 * creation goes through Hilt's fragment factory. generatedComponent and componentManager share one
 * lazily created manager, built under double-checked locking on lock.
 */
package com.mobile.jpaydelivery;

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


import presentation.JPayDeliveryFragmentComponent;



@Instrumented
public abstract class Hilt_JPayDeliveryFragment extends Fragment implements GeneratedComponentManagerHolder,
    TraceFieldInterface {

  /**
   * Volatile so that the double-checked creation publishes a fully constructed manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object lock = new Object();

  public boolean injected;

  public boolean isHiltContext;

  public ContextWrapper contextWrapper;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      JPayDeliveryFragmentComponent component = (JPayDeliveryFragmentComponent) generatedComponent();
      JPayDeliveryFragment fragment = (JPayDeliveryFragment) this;
      component.inject();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects reattachment to a different activity. A wrapper left from an earlier attach must
    // resolve to the same activity passed in now.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      JPayDeliveryFragmentComponent component = (JPayDeliveryFragmentComponent) generatedComponent();
      JPayDeliveryFragment fragment = (JPayDeliveryFragment) this;
      component.inject();
    }
  }

  @Override
  public final void _nr_setTrace(Trace trace) {
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips locking once the manager exists. The inner check, made while holding
    // lock, stops two threads from each creating a manager.
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInstance.generatedComponent();
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  private void ensureContextWrapper() {
    // The wrapper is built only on the first call, so later attaches keep it. isHiltContext
    // records the flag for that same base context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null, so this returns null. The exception is when
    // isHiltContext is true: that flag is set only together with the wrapper, so the earlier
    // wrapper is returned instead.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A fresh wrapper is made on each call, and the framework inflater is cloned with it. Views
    // inflated for this fragment therefore see the wrapped context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed in so that Hilt's fragment factory can fall back
    // to it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
