/*
 * Builds CommonRepositoryImpl from an AnimeService and a PhotoService obtained through Providers.
 * The providers are stored at construction and read only when get() runs. Each call therefore
 * makes a new repository from whatever service instances the providers return at that moment.
 */
package com.aldevel.animeson.screens.common;

import com.aldevel.animeson.data.network.AnimeService;
import com.aldevel.animeson.data.network.PhotoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepositoryImpl_Factory implements Factory<CommonRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  private final Provider<PhotoService> photoServiceProvider;

  public CommonRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider,
      Provider<PhotoService> photoServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
    this.photoServiceProvider = photoServiceProvider;
  }

  @Override
  public CommonRepositoryImpl get() {
    // Providers are read in constructor-argument order: the anime service first, then the photo
    // service.
    return newInstance(animeServiceProvider.get(), photoServiceProvider.get());
  }

  public static CommonRepositoryImpl_Factory create(Provider<AnimeService> animeServiceProvider,
      Provider<PhotoService> photoServiceProvider) {
    return new CommonRepositoryImpl_Factory(animeServiceProvider, photoServiceProvider);
  }

  /**
   * Static entry point that skips providers, for a caller that already holds both services.
   */
  public static CommonRepositoryImpl newInstance(AnimeService animeService,
      PhotoService photoService) {
    return new CommonRepositoryImpl(animeService, photoService);
  }
}
