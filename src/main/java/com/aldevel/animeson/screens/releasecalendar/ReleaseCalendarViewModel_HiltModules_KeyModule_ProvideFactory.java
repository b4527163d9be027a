/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the ReleaseCalendarViewModel class-name key, and create returns one lazily initialised shared
 * factory.
 */
package com.aldevel.animeson.screens.releasecalendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReleaseCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which keeps nulls out of
    // the contributed set.
    return Preconditions.checkNotNullFromProvides(ReleaseCalendarViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReleaseCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReleaseCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
