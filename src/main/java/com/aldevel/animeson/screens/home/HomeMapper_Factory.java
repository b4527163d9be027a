/*
 * Gives Dagger HomeMapper objects, a new one per get() call, through one shared, lazily created
 * factory.
 */
package com.aldevel.animeson.screens.home;

import dagger.internal.Factory;

public final class HomeMapper_Factory implements Factory<HomeMapper> {
  @Override
  public HomeMapper get() {
    return newInstance();
  }

  public static HomeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeMapper newInstance() {
    return new HomeMapper();
  }

  /**
   * Initialized only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final HomeMapper_Factory INSTANCE = new HomeMapper_Factory();
  }
}
