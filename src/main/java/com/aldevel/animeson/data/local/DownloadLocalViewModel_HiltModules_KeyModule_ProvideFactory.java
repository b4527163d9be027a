/*
 * Dagger factory for the string from DownloadLocalViewModel_HiltModules.KeyModule. get() and the
 * static provide() both return it after checkNotNullFromProvides, which throws if the module
 * yields null. The class has no fields, so create() hands out one shared instance.
 */
package com.aldevel.animeson.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the DownloadLocalViewModel key string, so one shared instance serves every caller.
 */
public final class DownloadLocalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadLocalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DownloadLocalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE lazily and thread-safely on the first call to create().
   */
  private static final class InstanceHolder {
    private static final DownloadLocalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadLocalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
