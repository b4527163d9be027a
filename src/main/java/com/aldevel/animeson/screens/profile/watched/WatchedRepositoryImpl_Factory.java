/*
 * Builds WatchedRepositoryImpl objects for Dagger and hands each one the AnimeService from a
 * stored provider. Each get asks that provider for a service and passes it to newInstance, so
 * whether repositories share one service depends on the provider.
 */
package com.aldevel.animeson.screens.profile.watched;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchedRepositoryImpl_Factory implements Factory<WatchedRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public WatchedRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public WatchedRepositoryImpl get() {
    // The lookup happens on each get rather than in the constructor, so a factory can exist before
    // any service is created.
    return newInstance(animeServiceProvider.get());
  }

  public static WatchedRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider) {
    return new WatchedRepositoryImpl_Factory(animeServiceProvider);
  }

  public static WatchedRepositoryImpl newInstance(AnimeService animeService) {
    return new WatchedRepositoryImpl(animeService);
  }
}
