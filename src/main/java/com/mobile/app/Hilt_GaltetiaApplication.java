package com.mobile.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import app.di.ApplicationInjector;

import componentmanager.ComponentManager;
import componentmanager.ComponentManagerHolder;

public abstract class Hilt_GaltetiaApplication extends Application implements ComponentManagerHolder {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      });

  @Override
  public final ComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // The flag makes injection run at most once per instance. It runs before super.onCreate so
    // injected fields are set before base startup code runs.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((GaltetiaApplication) this);
    }
    super.onCreate();
  }
}
