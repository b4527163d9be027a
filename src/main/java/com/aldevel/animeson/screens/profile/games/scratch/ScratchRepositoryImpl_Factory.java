/*
 * Produces ScratchRepositoryImpl backed by an AnimeService. The factory keeps only the Provider,
 * and each get() pulls a service from it and wraps that service in a new repository.
 */
package com.aldevel.animeson.screens.profile.games.scratch;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScratchRepositoryImpl_Factory implements Factory<ScratchRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public ScratchRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public ScratchRepositoryImpl get() {
    return newInstance(animeServiceProvider.get());
  }

  public static ScratchRepositoryImpl_Factory create(
      Provider<AnimeService> animeServiceProvider) {
    return new ScratchRepositoryImpl_Factory(animeServiceProvider);
  }

  /**
   * Lets callers that already have an AnimeService build the repository directly, bypassing the
   * stored Provider.
   */
  public static ScratchRepositoryImpl newInstance(AnimeService animeService) {
    return new ScratchRepositoryImpl(animeService);
  }
}
