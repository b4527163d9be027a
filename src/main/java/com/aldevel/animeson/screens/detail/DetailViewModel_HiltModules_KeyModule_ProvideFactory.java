/*
 * Supplies the DetailViewModel key string from DetailViewModel_HiltModules.KeyModule to the
 * dependency graph.
 */
package com.aldevel.animeson.screens.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the DetailViewModel key string, so one shared instance serves every caller.
 */
public final class DetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module hands back null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(DetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on first use of create, so the instance is built lazily and
     * once.
     */
    private static final DetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
