/*
 * Hands Dagger a new SeeAllMapper on each get(), while create() returns one shared factory.
 */
package com.aldevel.animeson.screens.home.seeall;

import dagger.internal.Factory;

public final class SeeAllMapper_Factory implements Factory<SeeAllMapper> {
  @Override
  public SeeAllMapper get() {
    return newInstance();
  }

  public static SeeAllMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeeAllMapper newInstance() {
    return new SeeAllMapper();
  }

  /**
   * Loaded only when create() first runs, which builds the shared factory once.
   */
  private static final class InstanceHolder {
    private static final SeeAllMapper_Factory INSTANCE = new SeeAllMapper_Factory();
  }
}
