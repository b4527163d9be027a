/*
 * Registers SearchViewModel through two Dagger modules: one binds it into a string-keyed map of
 * ViewModel, the other contributes the same string to a set.
 */
package com.aldevel.animeson.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide must stay identical so the two
     * entries line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.search.SearchViewModel";
    }
  }
}
