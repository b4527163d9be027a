/*
 * Builds HaremRepositoryImpl objects for Dagger and wires in an AnimeService taken from a stored
 * provider. Each get asks that provider for a service and passes it to newInstance, so whether
 * repositories share one service depends on the provider.
 */
package com.aldevel.animeson.screens.profile.harem;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaremRepositoryImpl_Factory implements Factory<HaremRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public HaremRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public HaremRepositoryImpl get() {
    // The service is fetched when get runs, not when the factory is built, so creating the factory
    // does not create a service.
    return newInstance(animeServiceProvider.get());
  }

  public static HaremRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider) {
    return new HaremRepositoryImpl_Factory(animeServiceProvider);
  }

  public static HaremRepositoryImpl newInstance(AnimeService animeService) {
    return new HaremRepositoryImpl(animeService);
  }
}
