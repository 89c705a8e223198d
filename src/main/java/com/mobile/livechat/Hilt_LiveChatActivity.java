/*
 * Activity base that hands injection to a LiveChatContextListener registered at construction. It
 * lazily creates a single ActivityComponentManager, shared by generatedComponent and
 * componentManager under double-checked locking on lock. Default ViewModel creation is routed
 * through Hilt's activity factory. Start and stop are reported to the ApplicationStateMonitor.
 */
package com.mobile.livechat;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;



import app.livechat.LiveChatContextListener;


@Instrumented
public abstract class Hilt_LiveChatActivity extends AppCompatActivity implements GeneratedComponentManagerHolder,
    TraceFieldInterface {

  /**
   * Volatile so that a manager created under lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_LiveChatActivity() {
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new LiveChatContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new ActivityComponentManager(this);
        }
      }
    }
    return componentManagerInstance.generatedComponent();
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    // Same double-checked creation as generatedComponent, so whichever method runs first builds
    // the manager.
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new ActivityComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void _nr_setTrace(Trace trace) {
  }

  @Override
  public final void onStart() {
    // The framework start completes before the monitor is told. onStop follows the same order.
    super.onStart();
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public final void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
