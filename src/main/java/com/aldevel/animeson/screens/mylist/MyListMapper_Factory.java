/*
 * Supplies MyListMapper objects, which need no dependencies, to Dagger; each get() builds a new
 * mapper.
 */
package com.aldevel.animeson.screens.mylist;

import dagger.internal.Factory;

public final class MyListMapper_Factory implements Factory<MyListMapper> {
  @Override
  public MyListMapper get() {
    return newInstance();
  }

  public static MyListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListMapper newInstance() {
    return new MyListMapper();
  }

  /**
   * Holder defers creating the shared factory until create() first touches it, and JVM class
   * initialization makes that creation happen once, thread-safely.
   */
  private static final class InstanceHolder {
    private static final MyListMapper_Factory INSTANCE = new MyListMapper_Factory();
  }
}
