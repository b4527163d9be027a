/*
 * Registers DownloadViewModel with Hilt: one module puts it into a ViewModel map under its
 * class-name string, and the other adds that same string to a key set.
 */
package com.aldevel.animeson.screens.download;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadViewModel_HiltModules {
  private DownloadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key literal must match KeyModule's string exactly, and moving or renaming the class
     * leaves both strings stale.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.download.DownloadViewModel")
    public abstract ViewModel binds(DownloadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.download.DownloadViewModel";
    }
  }
}
