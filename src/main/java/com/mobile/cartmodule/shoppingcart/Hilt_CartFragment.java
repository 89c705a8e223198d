/*
 * Connects CartFragment to Hilt by creating its component lazily and injecting the CartFragment
 * subclass on attach. It also swaps the context and the layout inflater for wrappers bound to that
 * component. Both onAttach overloads build the wrapper and share the injected flag, so injection
 * happens once whichever runs.
 */
package com.mobile.cartmodule.shoppingcart;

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

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import cartcomponent.CartFragmentInjector;


@Instrumented
public abstract class Hilt_CartFragment extends Fragment implements GeneratedComponentManagerHolder,
    TraceFieldInterface {

  /**
   * Built once by ensureContextWrapper and then kept, and onAttach(Activity) checks later attaches
   * against it.
   */
  public ContextWrapper contextWrapper;

  public boolean componentContextInjected;

  /**
   * The volatile field and componentManagerLock give double-checked locking, so concurrent callers
   * share one FragmentComponentManager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
      // When true, getContext keeps returning the existing wrapper even after super.getContext()
      // becomes null.
      componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // For example, after detach with the flag false, the parent context is null, so this returns
    // null instead of the stale wrapper.
    if (super.getContext() == null && !componentContextInjected) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Shared with onAttach(Activity), so injection runs once per instance, and the cast requires a
    // CartFragment.
    if (!injected) {
      injected = true;
      ((CartFragmentInjector) generatedComponent()).injectCartFragment((CartFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through the clone get a context wrapper tied to this fragment's component.
    LayoutInflater injectedLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return injectedLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(injectedLayoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when re-attached to a different activity, because the cached wrapper still points at
    // the earlier one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CartFragmentInjector) generatedComponent()).injectCartFragment((CartFragment) this);
    }
  }

  /**
   * Required by TraceFieldInterface, and the empty body ignores the given trace.
   */
  @Override
  public final void _nr_setTrace(Trace trace) {}
}
