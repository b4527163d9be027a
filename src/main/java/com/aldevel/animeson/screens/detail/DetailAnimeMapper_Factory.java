/*
 * Supplies DetailAnimeMapper instances through a single shared factory; the mapper takes no
 * constructor arguments, so get() builds a fresh one each time.
 */
package com.aldevel.animeson.screens.detail;

import dagger.internal.Factory;

public final class DetailAnimeMapper_Factory implements Factory<DetailAnimeMapper> {
  @Override
  public DetailAnimeMapper get() {
    return newInstance();
  }

  public static DetailAnimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DetailAnimeMapper newInstance() {
    return new DetailAnimeMapper();
  }

  /**
   * Holder idiom: INSTANCE is created on the first access through create().
   */
  private static final class InstanceHolder {
    private static final DetailAnimeMapper_Factory INSTANCE = new DetailAnimeMapper_Factory();
  }
}
