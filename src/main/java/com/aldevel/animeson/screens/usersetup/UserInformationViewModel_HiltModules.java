/*
 * Registers UserInformationViewModel through two Dagger modules: one binds it into a string-keyed
 * map of ViewModel, the other contributes the same string to a set.
 */
package com.aldevel.animeson.screens.usersetup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserInformationViewModel_HiltModules {
  private UserInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.usersetup.UserInformationViewModel")
    public abstract ViewModel binds(UserInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string as the StringKey above; changing one without the other breaks the
     * pairing between map and set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.usersetup.UserInformationViewModel";
    }
  }
}
