/*
 * Supplies a WatchedRepository binding. get takes a WatchedRepositoryImpl from the provider and
 * routes it through AppModule's provideWatchedRepository. The static create and
 * provideWatchedRepository let callers build the factory, or apply the binding, without an
 * existing instance.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.profile.watched.WatchedRepository;
import com.aldevel.animeson.screens.profile.watched.WatchedRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWatchedRepositoryFactory implements Factory<WatchedRepository> {
  private final Provider<WatchedRepositoryImpl> watchedRepositoryProvider;

  public AppModule_ProvideWatchedRepositoryFactory(
      Provider<WatchedRepositoryImpl> watchedRepositoryProvider) {
    this.watchedRepositoryProvider = watchedRepositoryProvider;
  }

  @Override
  public WatchedRepository get() {
    // The provider is consulted on each call, so the factory itself caches nothing.
    return provideWatchedRepository(watchedRepositoryProvider.get());
  }

  public static AppModule_ProvideWatchedRepositoryFactory create(
      Provider<WatchedRepositoryImpl> watchedRepositoryProvider) {
    return new AppModule_ProvideWatchedRepositoryFactory(watchedRepositoryProvider);
  }

  public static WatchedRepository provideWatchedRepository(
      WatchedRepositoryImpl watchedRepository) {
    // checkNotNullFromProvides makes a null result from the module fail immediately rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWatchedRepository(watchedRepository));
  }
}
