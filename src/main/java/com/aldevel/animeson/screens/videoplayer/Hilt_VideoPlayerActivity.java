/*
 * Hooks VideoPlayerActivity into Hilt. onCreate injects before calling super.onCreate, so injected
 * members are set before the base activity's setup. The activity component comes from an
 * ActivityComponentManager, made lazily on first use and reached through generatedComponent();
 * inject() casts that component to VideoPlayerActivity_GeneratedInjector.
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's, so view models with
 * injected constructors can be built.
 */
package com.aldevel.animeson.screens.videoplayer;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base Hilt would generate for VideoPlayerActivity: creates the activity component, injects the activity
 * and hands out Hilt's view-model factory.
 */
public abstract class Hilt_VideoPlayerActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile together with componentManagerLock gives double-checked locking: one manager per
   * activity, and every thread sees it fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes injection run only once, even if inject() is called again.
    if (!injected) {
      injected = true;
      ((VideoPlayerActivity_GeneratedInjector) this.generatedComponent()).injectVideoPlayerActivity(UnsafeCasts.<VideoPlayerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
