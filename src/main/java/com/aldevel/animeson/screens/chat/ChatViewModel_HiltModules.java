/*
 * Registers ChatViewModel for Hilt through two Dagger modules: one binds it into a ViewModel map,
 * the other adds its class name to a set of keys.
 */
package com.aldevel.animeson.screens.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string in KeyModule so both registrations refer to the same
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.aldevel.animeson.screens.chat.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set; changing the package or class name requires updating
     * both strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.aldevel.animeson.screens.chat.ChatViewModel";
    }
  }
}
