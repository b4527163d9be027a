/*
 * Registers VideoPlayerViewModel with Hilt in two parts: one module binds it into a map of view
 * models, and the other adds its key string to a set of keys.
 */
package com.aldevel.animeson.screens.videoplayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide, so the map entry and the set
     * entry refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel")
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel";
    }
  }
}
