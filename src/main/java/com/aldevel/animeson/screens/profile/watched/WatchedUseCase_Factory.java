/*
 * Builds WatchedUseCase objects for Dagger from a WatchedRepository provider and a WatchedListMap
 * provider. The factory holds only the two providers, and each get resolves both and passes them
 * to newInstance, which invokes the constructor with no caching.
 */
package com.aldevel.animeson.screens.profile.watched;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchedUseCase_Factory implements Factory<WatchedUseCase> {
  private final Provider<WatchedRepository> watchedRepositoryProvider;

  private final Provider<WatchedListMap> watchedListMapProvider;

  public WatchedUseCase_Factory(Provider<WatchedRepository> watchedRepositoryProvider,
      Provider<WatchedListMap> watchedListMapProvider) {
    this.watchedRepositoryProvider = watchedRepositoryProvider;
    this.watchedListMapProvider = watchedListMapProvider;
  }

  @Override
  public WatchedUseCase get() {
    // The repository comes first and the list map second, the same order the constructor takes,
    // and each call produces a separate use case.
    return newInstance(watchedRepositoryProvider.get(), watchedListMapProvider.get());
  }

  public static WatchedUseCase_Factory create(
      Provider<WatchedRepository> watchedRepositoryProvider,
      Provider<WatchedListMap> watchedListMapProvider) {
    return new WatchedUseCase_Factory(watchedRepositoryProvider, watchedListMapProvider);
  }

  public static WatchedUseCase newInstance(WatchedRepository watchedRepository,
      WatchedListMap watchedListMap) {
    return new WatchedUseCase(watchedRepository, watchedListMap);
  }
}
