/*
 * Base for CrossSellDialogFragment that wires dependency injection into a bottom sheet dialog
 * fragment. A FragmentComponentManager is created lazily under double-checked locking. It supplies
 * the component that injects the fragment once, in whichever onAttach runs first. getContext and
 * the layout inflater return component-aware context wrappers, so views and dependencies resolve
 * through that component. The ViewModel factory is routed through DefaultViewModelFactories, with
 * the superclass factory passed along.
 */
package com.mobile.products.cart.crosssell;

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




import crosssell.CrossSellComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class Hilt_CrossSellDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked locking in componentManager and generatedComponent hands
   * other threads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Keeps injection to a single run when both onAttach overloads fire for the same attach.
   */
  public boolean injected = false;

  public boolean fragmentGetContextFix;

  /**
   * Builds the wrapper only once. The flag is read at the same moment from the fragment's own
   * context.
   */
  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // When this flag is true, getContext returns the wrapper instead of null after the
      // fragment's own context is gone.
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the ComponentManager for this Fragment.
   */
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment's component instead of the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
    // Set before injecting so that the other onAttach overload, or a repeat call, cannot inject
    // again.
    injected = true;
      ((CrossSellComponent)generatedComponent()).injectCrossSellDialogFragment((CrossSellDialogFragment)this);
    }
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity. Attaching to a
    // different activity fails this check.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
    injected = true;
      ((CrossSellComponent)generatedComponent()).injectCrossSellDialogFragment((CrossSellDialogFragment)this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that ViewModels created for this fragment can receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
