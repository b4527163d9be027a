/*
 * Supplies WheelMapper objects, which need no dependencies, to Dagger; every get() call constructs
 * a fresh mapper.
 */
package com.aldevel.animeson.screens.profile.games.wheel;

import dagger.internal.Factory;

public final class WheelMapper_Factory implements Factory<WheelMapper> {
  @Override
  public WheelMapper get() {
    return newInstance();
  }

  public static WheelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WheelMapper newInstance() {
    return new WheelMapper();
  }

  /**
   * Holder keeps the shared factory uncreated until create() first runs, and JVM class
   * initialization ensures a single instance even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final WheelMapper_Factory INSTANCE = new WheelMapper_Factory();
  }
}
