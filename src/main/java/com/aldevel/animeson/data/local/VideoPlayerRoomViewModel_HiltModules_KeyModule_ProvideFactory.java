/*
 * Supplies the key string from KeyModule.provide, either through one shared factory instance or
 * through the static provide method. Both paths null-check the result.
 */
package com.aldevel.animeson.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoPlayerRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoPlayerRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(VideoPlayerRoomViewModel_HiltModules.KeyModule.provide());
  }

  // Initializing this holder class creates INSTANCE lazily, on the first create call.
  private static final class InstanceHolder {
    private static final VideoPlayerRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlayerRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
