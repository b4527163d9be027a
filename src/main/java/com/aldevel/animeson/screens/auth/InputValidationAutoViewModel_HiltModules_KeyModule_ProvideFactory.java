/*
 * Exposes the key string from InputValidationAutoViewModel_HiltModules.KeyModule as a Factory of
 * String. The factory holds no state, so a single shared instance serves all callers.
 */
package com.aldevel.animeson.screens.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputValidationAutoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InputValidationAutoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance rather than allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InputValidationAutoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the instance until create() first touches it, using JVM class
   * initialization for thread-safe lazy setup.
   */
  private static final class InstanceHolder {
    private static final InputValidationAutoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputValidationAutoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
