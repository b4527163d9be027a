/*
 * Wraps KeyModule.provide from UserInformationViewModel_HiltModules as a Factory of String; create
 * always returns one shared instance, and each get recomputes the key.
 */
package com.aldevel.animeson.screens.usersetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(UserInformationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
