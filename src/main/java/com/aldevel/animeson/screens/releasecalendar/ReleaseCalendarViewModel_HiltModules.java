/*
 * Registers ReleaseCalendarViewModel with Dagger in two parts: BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package com.aldevel.animeson.screens.releasecalendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReleaseCalendarViewModel_HiltModules {
  private ReleaseCalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the text returned by KeyModule.provide, so rename both together if the
     * class moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarViewModel")
    public abstract ViewModel binds(ReleaseCalendarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarViewModel";
    }
  }
}
