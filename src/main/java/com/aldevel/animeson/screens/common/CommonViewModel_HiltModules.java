/*
 * Registers CommonViewModel for Hilt's view-model lookup. BindsModule puts the instance into a map
 * of ViewModel keyed by its fully qualified class name, and KeyModule adds the same name to a set
 * of string keys. Keep the two strings identical so the key set and the map agree.
 */
package com.aldevel.animeson.screens.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommonViewModel_HiltModules {
  /**
   * Private constructor keeps this holder class from being instantiated.
   */
  private CommonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.common.CommonViewModel")
    public abstract ViewModel binds(CommonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.common.CommonViewModel";
    }
  }
}
