/*
 * Application base that owns the app's Dagger component and injects the GaltetiaApplication
 * subclass into it during onCreate. The component manager builds AppComponent lazily through its
 * supplier, and injection runs before super.onCreate, so fields are populated before
 * Application.onCreate executes.
 */
package com.mobile.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import app.di.AppComponent;
import app.di.ApplicationInjector;

import application.ApplicationModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GaltetiaApplication extends Application implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      // Builds the application's DI graph once, on first use, from this application's context.
      @Override
      public Object get() {
        return new AppComponent(new ApplicationModule(Hilt_GaltetiaApplication.this));
      }
    });

  @Override
  public final GeneratedComponentManager<?> componentManager() {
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
    // The flag keeps injection to at most one run even if onCreate is called again, and the cast
    // requires this instance to be a GaltetiaApplication.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((GaltetiaApplication) this);
    }
    super.onCreate();
  }
}
