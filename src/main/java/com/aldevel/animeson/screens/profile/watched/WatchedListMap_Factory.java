/*
 * Supplies WatchedListMap objects through Dagger's Factory interface, and each get call constructs
 * a fresh instance with no dependencies.
 */
package com.aldevel.animeson.screens.profile.watched;

import dagger.internal.Factory;

public final class WatchedListMap_Factory implements Factory<WatchedListMap> {
  @Override
  public WatchedListMap get() {
    return newInstance();
  }

  public static WatchedListMap_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WatchedListMap newInstance() {
    return new WatchedListMap();
  }

  /**
   * The nested holder creates the shared factory only when create first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final WatchedListMap_Factory INSTANCE = new WatchedListMap_Factory();
  }
}
