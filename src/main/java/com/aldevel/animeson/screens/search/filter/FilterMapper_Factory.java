/*
 * Supplies a new FilterMapper on every get call; create always hands back one shared factory
 * object, which needs no dependencies.
 */
package com.aldevel.animeson.screens.search.filter;

import dagger.internal.Factory;

public final class FilterMapper_Factory implements Factory<FilterMapper> {
  @Override
  public FilterMapper get() {
    return newInstance();
  }

  public static FilterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterMapper newInstance() {
    return new FilterMapper();
  }

  /**
   * Lazy holder: the shared factory is created on the first call to create.
   */
  private static final class InstanceHolder {
    private static final FilterMapper_Factory INSTANCE = new FilterMapper_Factory();
  }
}
