/*
 * Supplies HaremMapper objects through Dagger's Factory interface, and each get call builds a new
 * mapper that needs no dependencies.
 */
package com.aldevel.animeson.screens.profile.harem;

import dagger.internal.Factory;

public final class HaremMapper_Factory implements Factory<HaremMapper> {
  @Override
  public HaremMapper get() {
    return newInstance();
  }

  public static HaremMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HaremMapper newInstance() {
    return new HaremMapper();
  }

  /**
   * The holder class delays creating the one shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final HaremMapper_Factory INSTANCE = new HaremMapper_Factory();
  }
}
