/*
 * Runs dependency injection once this activity's context becomes available. The constructor
 * registers a listener that calls inject, and the injected flag makes the component's inject run
 * at most once per instance.
 */
package com.mobile.jpaydelivery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mobile.view.fragments.BaseActivityMVVM;

import presentation.JPayDeliveryActivityComponent;

public abstract class Hilt_JPayDeliveryActivity extends BaseActivityMVVM {
  public boolean injected = false;

  public Hilt_JPayDeliveryActivity() {
    _initHiltInternal();
  }

  // Hilt plumbing
  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    // The cast needs generatedComponent to return a JPayDeliveryActivityComponent; any other type
    // throws ClassCastException.
    JPayDeliveryActivityComponent component = (JPayDeliveryActivityComponent) generatedComponent();
    JPayDeliveryActivity activity = (JPayDeliveryActivity) this;
    component.inject(activity);
  }
}
