/*
 * Activity base that injects BaseActivityMVVM through an ActivityComponentManager. The constructor
 * registers a context-available listener, so inject runs once the activity has a context rather
 * than during construction. The component manager is built on first use and is shared by
 * generatedComponent and by the view model factory.
 */
package com.mobile.view.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import screens.BaseActivityMVVMInjector;

import com.mobile.view.BaseActivityTracking;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;




public abstract class Hilt_BaseActivityMVVM extends BaseActivityTracking
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BaseActivityMVVM() {
    super();
    _initHiltInternal();
  }

  /**
   * Injection is deferred to this callback because the component cannot be built before the
   * activity has its context.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field, so at most one manager is created even under
    // concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this to supply a different manager; componentManager calls it once and
   * caches the result.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The keys and component builder come from the activity's entry point; the framework default
    // factory makes the view models the graph does not know.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set first, so repeated context callbacks never inject twice.
    if (!injected) {
      injected = true;
      ((BaseActivityMVVMInjector) generatedComponent()).injectBaseActivityMVVM((BaseActivityMVVM) this);
    }
  }
}
