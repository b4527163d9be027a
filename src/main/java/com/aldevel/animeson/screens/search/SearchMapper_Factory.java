/*
 * Supplies a new SearchMapper on every get call; create always hands back one shared factory
 * object, which needs no dependencies.
 */
package com.aldevel.animeson.screens.search;

import dagger.internal.Factory;

public final class SearchMapper_Factory implements Factory<SearchMapper> {
  @Override
  public SearchMapper get() {
    return newInstance();
  }

  public static SearchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchMapper newInstance() {
    return new SearchMapper();
  }

  /**
   * Lazy holder: the shared factory is built only when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final SearchMapper_Factory INSTANCE = new SearchMapper_Factory();
  }
}
