/*
 * Presents KeyModule.provide() as a Factory of String, and one lazily built factory instance is
 * shared through create().
 */
package com.aldevel.animeson.screens.profile.games.wheel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WheelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WheelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException if the module method ever returns null, but that method returns
   * a literal, so the check passes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WheelViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WheelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WheelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
