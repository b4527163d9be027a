/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the WatchedViewModel class-name key, and create hands back one lazily built shared factory.
 */
package com.aldevel.animeson.screens.profile.watched;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WatchedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method ever returns null, so a null never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(WatchedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WatchedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
