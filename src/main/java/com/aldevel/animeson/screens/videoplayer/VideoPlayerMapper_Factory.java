/*
 * Supplies VideoPlayerMapper objects to Dagger, building a new mapper on every get call while
 * create returns one shared factory.
 */
package com.aldevel.animeson.screens.videoplayer;

import dagger.internal.Factory;

public final class VideoPlayerMapper_Factory implements Factory<VideoPlayerMapper> {
  @Override
  public VideoPlayerMapper get() {
    return newInstance();
  }

  public static VideoPlayerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoPlayerMapper newInstance() {
    return new VideoPlayerMapper();
  }

  /**
   * Holder idiom: INSTANCE is built the first time this nested class is touched, so no locking is
   * needed.
   */
  private static final class InstanceHolder {
    private static final VideoPlayerMapper_Factory INSTANCE = new VideoPlayerMapper_Factory();
  }
}
