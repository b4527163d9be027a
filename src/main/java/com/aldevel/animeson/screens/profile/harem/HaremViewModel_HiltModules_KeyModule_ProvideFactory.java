/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the HaremViewModel class-name key, and create returns one lazily built shared factory.
 */
package com.aldevel.animeson.screens.profile.harem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HaremViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HaremViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(HaremViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HaremViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaremViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
