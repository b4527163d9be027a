/*
 * Wires VideoPlayerRoomViewModel into a string-keyed ViewModel map and a string set through two
 * nested modules. The outer class only groups them.
 */
package com.aldevel.animeson.data.local;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers VideoPlayerRoomViewModel in the view-model map and adds its class name to the key set.
 */
public final class VideoPlayerRoomViewModel_HiltModules {
  private VideoPlayerRoomViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("rawtypes")
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns, so that the map entry and the set
     * key match.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.data.local.VideoPlayerRoomViewModel")
    public abstract ViewModel binds(VideoPlayerRoomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("rawtypes")
    public static String provide() {
      // Returns a constant, so this method never returns null.
      return "com.aldevel.animeson.data.local.VideoPlayerRoomViewModel";
    }
  }
}
