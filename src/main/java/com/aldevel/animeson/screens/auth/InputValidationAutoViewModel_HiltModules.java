/*
 * Groups the two Dagger modules that register InputValidationAutoViewModel for Hilt: one binds the
 * class into a ViewModel map, the other adds its key to a set of strings. Both use the same fully
 * qualified class name, and the two must stay identical for the lookup to match.
 */
package com.aldevel.animeson.screens.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InputValidationAutoViewModel_HiltModules {
  /**
   * Private so the holder class itself is never instantiated.
   */
  private InputValidationAutoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map of ViewModel keyed by its class name string, without a
     * provider method.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.auth.InputValidationAutoViewModel")
    public abstract ViewModel binds(InputValidationAutoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same key string to a set, letting the graph list which view models are
     * registered.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.auth.InputValidationAutoViewModel";
    }
  }
}
