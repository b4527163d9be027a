/*
 * Supplies CommonMapper instances for injection; a single shared factory object builds a new
 * mapper on every call because the mapper needs no dependencies.
 */
package com.aldevel.animeson.screens.common;

import dagger.internal.Factory;

public final class CommonMapper_Factory implements Factory<CommonMapper> {
  @Override
  public CommonMapper get() {
    return newInstance();
  }

  public static CommonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonMapper newInstance() {
    return new CommonMapper();
  }

  /**
   * Holder class delays creating the shared factory until create() first reads INSTANCE, relying
   * on Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final CommonMapper_Factory INSTANCE = new CommonMapper_Factory();
  }
}
