/*
 * Registers BillingViewModel with Hilt through two Dagger modules. BindsModule puts the view model
 * into a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of strings. The map key and the returned string must stay identical for
 * the two entries to line up.
 */
package com.aldevel.animeson.billing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BillingViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.billing.BillingViewModel")
    public abstract ViewModel binds(BillingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.billing.BillingViewModel";
    }
  }

  private BillingViewModel_HiltModules() {
  }
}
