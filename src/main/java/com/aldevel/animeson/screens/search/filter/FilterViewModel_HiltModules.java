/*
 * Registers FilterViewModel through two Dagger modules: one binds it into a string-keyed map of
 * ViewModel, the other contributes the same string to a set.
 */
package com.aldevel.animeson.screens.search.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.search.filter.FilterViewModel")
    public abstract ViewModel binds(FilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same key used on the map binding above; the two strings must match exactly for
     * the entries to pair up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.search.filter.FilterViewModel";
    }
  }
}
