/*
 * Registers SplashViewModel through two Dagger modules: one binds it into a string-keyed map of
 * ViewModel, the other contributes the same string to a set.
 */
package com.aldevel.animeson.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the SplashViewModel instance becomes the map value under this key, and the
     * key must equal the string from KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.splash.SplashViewModel";
    }
  }
}
