/*
 * Registers ScratchViewModel with Dagger by string key. BindsModule adds it to a map of ViewModel
 * keyed by its fully qualified class name, and KeyModule contributes that identical name to a
 * string set.
 */
package com.aldevel.animeson.screens.profile.games.scratch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScratchViewModel_HiltModules {
  private ScratchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string in KeyModule; renaming or moving the class requires
     * updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.profile.games.scratch.ScratchViewModel")
    public abstract ViewModel binds(ScratchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.profile.games.scratch.ScratchViewModel";
    }
  }
}
