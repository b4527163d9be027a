/*
 * Registers NotificationViewModel with Hilt through two modules: an abstract one mapping the
 * class-name string to the view model, and one adding that string to a set.
 */
package com.aldevel.animeson.screens.home.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.home.notification.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static, so Dagger can call it without instantiating the module, whose
     * constructor is private.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.home.notification.NotificationViewModel";
    }
  }
}
