/*
 * Wraps KeyModule.provide() in a Factory of String, with one lazily created factory instance
 * shared through create().
 */
package com.aldevel.animeson.screens.profile.games.scratch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScratchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScratchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check throws a NullPointerException if the module method returns null; it cannot
   * trigger here because that method returns a string literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScratchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScratchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScratchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
