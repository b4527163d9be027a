/*
 * Base class that sets up dependency injection for CaseStudyApplication. The component comes from
 * a supplier handed to ApplicationComponentManager. onCreate injects the application through it
 * before any subclass code runs, which is why subclasses call super.onCreate first.
 */
package com.aldevel.animeson.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base Hilt would generate for CaseStudyApplication: owns the singleton component and injects the
 * application in onCreate.
 */
public abstract class Hilt_CaseStudyApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against injecting a second time if hiltInternalInject is called again.
   */
  private boolean injected = false;

  /**
   * The supplier passes this application as the Context of the context module.
   * ApplicationComponentManager builds the component from it on first use and keeps that one.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCaseStudyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CaseStudyApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so fields such as workerFactory are already set when
    // the subclass body continues.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((CaseStudyApplication_GeneratedInjector) generatedComponent()).injectCaseStudyApplication(UnsafeCasts.<CaseStudyApplication>unsafeCast(this));
    }
  }
}
