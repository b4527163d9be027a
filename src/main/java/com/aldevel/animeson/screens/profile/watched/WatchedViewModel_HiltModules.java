/*
 * Registers WatchedViewModel with Dagger in two parts: BindsModule places it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.aldevel.animeson.screens.profile.watched;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WatchedViewModel_HiltModules {
  private WatchedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string from KeyModule.provide character for character, so edit both
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.profile.watched.WatchedViewModel")
    public abstract ViewModel binds(WatchedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.profile.watched.WatchedViewModel";
    }
  }
}
