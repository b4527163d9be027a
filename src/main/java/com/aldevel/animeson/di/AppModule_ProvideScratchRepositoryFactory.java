/*
 * Exposes ScratchRepository by drawing a ScratchRepositoryImpl from the provider and routing it
 * through AppModule.provideScratchRepository, with a non-null check on the outcome. The static
 * method accepts an implementation directly.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.profile.games.scratch.ScratchRepository;
import com.aldevel.animeson.screens.profile.games.scratch.ScratchRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideScratchRepositoryFactory implements Factory<ScratchRepository> {
  // Consulted on each get call rather than once, so the factory itself caches nothing.
  private final Provider<ScratchRepositoryImpl> scratchRepositoryProvider;

  public AppModule_ProvideScratchRepositoryFactory(
      Provider<ScratchRepositoryImpl> scratchRepositoryProvider) {
    this.scratchRepositoryProvider = scratchRepositoryProvider;
  }

  @Override
  public ScratchRepository get() {
    return provideScratchRepository(scratchRepositoryProvider.get());
  }

  public static AppModule_ProvideScratchRepositoryFactory create(
      Provider<ScratchRepositoryImpl> scratchRepositoryProvider) {
    // Holds the provider without calling it.
    return new AppModule_ProvideScratchRepositoryFactory(scratchRepositoryProvider);
  }

  public static ScratchRepository provideScratchRepository(
      ScratchRepositoryImpl scratchRepository) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScratchRepository(scratchRepository));
  }
}
