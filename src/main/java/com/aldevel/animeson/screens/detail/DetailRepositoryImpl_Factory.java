/*
 * Builds DetailRepositoryImpl from an AnimeService and an Mp4Service, each drawn from its own
 * Provider. The factory stores both providers at construction and resolves them only when get()
 * runs. A new repository is therefore made on each call, using whatever instances the providers
 * return.
 */
package com.aldevel.animeson.screens.detail;

import com.aldevel.animeson.data.network.AnimeService;
import com.aldevel.animeson.data.network.Mp4Service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailRepositoryImpl_Factory implements Factory<DetailRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  private final Provider<Mp4Service> mp4ServiceProvider;

  public DetailRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider,
      Provider<Mp4Service> mp4ServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
    this.mp4ServiceProvider = mp4ServiceProvider;
  }

  @Override
  public DetailRepositoryImpl get() {
    // Argument order matches the constructor: the anime service, then the MP4 service.
    return newInstance(animeServiceProvider.get(), mp4ServiceProvider.get());
  }

  public static DetailRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider,
      Provider<Mp4Service> mp4ServiceProvider) {
    return new DetailRepositoryImpl_Factory(animeServiceProvider, mp4ServiceProvider);
  }

  /**
   * Direct construction path for a caller that already has both services in hand.
   */
  public static DetailRepositoryImpl newInstance(AnimeService animeService, Mp4Service mp4Service) {
    return new DetailRepositoryImpl(animeService, mp4Service);
  }
}
