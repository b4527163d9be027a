/*
 * Registers CommentsViewModel for Hilt. BindsModule binds the instance into the ViewModel map
 * under its fully qualified name, and KeyModule adds that name to a set of keys. Keep the two
 * literals identical when moving or renaming the class.
 */
package com.aldevel.animeson.screens.detail.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentsViewModel_HiltModules {
  private CommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.detail.comments.CommentsViewModel")
    public abstract ViewModel binds(CommentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule above.
      return "com.aldevel.animeson.screens.detail.comments.CommentsViewModel";
    }
  }
}
