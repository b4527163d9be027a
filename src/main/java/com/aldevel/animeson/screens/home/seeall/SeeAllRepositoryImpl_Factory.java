/*
 * Creates SeeAllRepositoryImpl for Dagger, supplying it the AnimeService that the stored provider
 * returns.
 */
package com.aldevel.animeson.screens.home.seeall;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeAllRepositoryImpl_Factory implements Factory<SeeAllRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public SeeAllRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public SeeAllRepositoryImpl get() {
    return newInstance(animeServiceProvider.get());
  }

  /**
   * Unlike the argument-free factories, this returns a new factory per call, since each one wraps
   * a specific provider.
   */
  public static SeeAllRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider) {
    return new SeeAllRepositoryImpl_Factory(animeServiceProvider);
  }

  /**
   * Bypasses providers when a ready service is at hand.
   */
  public static SeeAllRepositoryImpl newInstance(AnimeService animeService) {
    return new SeeAllRepositoryImpl(animeService);
  }
}
