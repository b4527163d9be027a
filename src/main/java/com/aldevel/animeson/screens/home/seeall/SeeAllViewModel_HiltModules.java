/*
 * Registers SeeAllViewModel with Hilt: BindsModule files it into a ViewModel map under its
 * class-name string, and KeyModule adds that same string to a set.
 */
package com.aldevel.animeson.screens.home.seeall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeeAllViewModel_HiltModules {
  private SeeAllViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.home.seeall.SeeAllViewModel")
    public abstract ViewModel binds(SeeAllViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.home.seeall.SeeAllViewModel";
    }
  }
}
