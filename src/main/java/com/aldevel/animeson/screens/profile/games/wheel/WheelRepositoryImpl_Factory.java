/*
 * Builds WheelRepositoryImpl on top of an AnimeService obtained through a Provider. The factory
 * stores only that provider, and each get() fetches a service and wraps it in a new repository.
 */
package com.aldevel.animeson.screens.profile.games.wheel;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WheelRepositoryImpl_Factory implements Factory<WheelRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public WheelRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public WheelRepositoryImpl get() {
    return newInstance(animeServiceProvider.get());
  }

  public static WheelRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider) {
    return new WheelRepositoryImpl_Factory(animeServiceProvider);
  }

  /**
   * Static entry point for callers that already own an AnimeService, so they can build the
   * repository without a Provider.
   */
  public static WheelRepositoryImpl newInstance(AnimeService animeService) {
    return new WheelRepositoryImpl(animeService);
  }
}
