/*
 * Registers HaremViewModel with Dagger in two parts: BindsModule puts the view model into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.aldevel.animeson.screens.profile.harem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HaremViewModel_HiltModules {
  private HaremViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the same text that KeyModule.provide returns, so change both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.profile.harem.HaremViewModel")
    public abstract ViewModel binds(HaremViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.profile.harem.HaremViewModel";
    }
  }
}
