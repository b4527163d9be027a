/*
 * get() and the static provide() both return VideoPlayerViewModel_HiltModules.KeyModule.provide(),
 * and checkNotNullFromProvides throws if that is null. create() returns the single instance kept
 * in InstanceHolder, which JVM class initialisation builds on first use.
 */
package com.aldevel.animeson.screens.videoplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the VideoPlayerViewModel key string, so one shared instance serves every caller.
 */
public final class VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoPlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
