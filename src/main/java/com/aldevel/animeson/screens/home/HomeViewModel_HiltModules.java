/*
 * Registers HomeViewModel with Hilt, binding it into a ViewModel map under its class-name string
 * and adding that string to a key set.
 */
package com.aldevel.animeson.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and KeyModule's string are separate literals that must stay equal.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.home.HomeViewModel";
    }
  }
}
