/*
 * Builds HomeRepositoryImpl for Dagger by pulling an AnimeService from the injected provider and
 * passing it to the constructor.
 */
package com.aldevel.animeson.screens.home;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public HomeRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The provider is queried on every call, so whether instances share one service depends on how
    // AnimeService is scoped.
    return newInstance(animeServiceProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider) {
    return new HomeRepositoryImpl_Factory(animeServiceProvider);
  }

  public static HomeRepositoryImpl newInstance(AnimeService animeService) {
    return new HomeRepositoryImpl(animeService);
  }
}
