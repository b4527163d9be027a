/*
 * Supplies the DownloadViewModel key string from DownloadViewModel_HiltModules.KeyModule to the
 * dependency graph.
 */
package com.aldevel.animeson.screens.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the DownloadViewModel key string, so one shared instance serves every caller.
 */
public final class DownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(DownloadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class initialises on first use of create, which builds the single instance lazily
     * and exactly once.
     */
    private static final DownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
