/*
 * Dagger factory for the string from RoomViewModel_HiltModules.KeyModule. get() and the static
 * provide() both return it after checkNotNullFromProvides, which throws if the module yields null.
 * With no fields, create() hands out one shared instance.
 */
package com.aldevel.animeson.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the RoomViewModel key string, so one shared instance serves every caller.
 */
public final class RoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE lazily and thread-safely on the first call to create().
   */
  private static final class InstanceHolder {
    private static final RoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
