/*
 * Two Dagger modules that let Hilt's view-model factory find RoomViewModel. BindsModule files the
 * injected instance under its fully qualified class name in a map of ViewModel, and KeyModule adds
 * that same name to a set of strings. Both strings must match the class name exactly.
 */
package com.aldevel.animeson.data.local;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers RoomViewModel in the view-model map and adds its class name to the key set.
 */
public final class RoomViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private RoomViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("rawtypes")
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.data.local.RoomViewModel")
    public abstract ViewModel binds(RoomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("rawtypes")
    public static String provide() {
      return "com.aldevel.animeson.data.local.RoomViewModel";
    }
  }
}
