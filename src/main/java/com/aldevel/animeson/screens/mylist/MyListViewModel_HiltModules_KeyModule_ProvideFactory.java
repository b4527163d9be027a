/*
 * Exposes KeyModule.provide() as a Factory of String and reuses one lazily created factory
 * instance for every caller.
 */
package com.aldevel.animeson.screens.mylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException if the module method returns null; here it returns a constant
   * literal, so the check passes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
