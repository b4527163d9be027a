/*
 * Supplies a String to Dagger through the Factory interface: get() and the static provide() both
 * return SeeAllViewModel_HiltModules.KeyModule.provide(), and checkNotNullFromProvides throws if
 * that returns null.
 */
package com.aldevel.animeson.screens.home.seeall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the SeeAllViewModel key string, so one shared instance serves every caller.
 */
public final class SeeAllViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeeAllViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SeeAllViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded on the first create() call, so the single instance is built
     * lazily without explicit locking.
     */
    private static final SeeAllViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeeAllViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
