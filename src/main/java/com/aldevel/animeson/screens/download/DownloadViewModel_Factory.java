/*
 * Supplies DownloadViewModel objects for Dagger, and get() builds a new one on every call.
 */
package com.aldevel.animeson.screens.download;

import dagger.internal.Factory;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  @Override
  public DownloadViewModel get() {
    return newInstance();
  }

  public static DownloadViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadViewModel newInstance() {
    return new DownloadViewModel();
  }

  /**
   * This class is loaded only on the first create() call, so the single shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DownloadViewModel_Factory INSTANCE = new DownloadViewModel_Factory();
  }
}
