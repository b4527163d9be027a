/*
 * Builds ReleaseCalendarRepositoryImpl objects for Dagger and injects the AnimeService obtained
 * from a stored provider. The provider is queried on every get and the result goes straight to
 * newInstance, so whether repositories share one service depends on that provider's binding.
 */
package com.aldevel.animeson.screens.releasecalendar;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseCalendarRepositoryImpl_Factory implements Factory<ReleaseCalendarRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public ReleaseCalendarRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public ReleaseCalendarRepositoryImpl get() {
    // The service is resolved lazily here rather than in the constructor, so creating this factory
    // does not create a service.
    return newInstance(animeServiceProvider.get());
  }

  public static ReleaseCalendarRepositoryImpl_Factory create(
      Provider<AnimeService> animeServiceProvider) {
    return new ReleaseCalendarRepositoryImpl_Factory(animeServiceProvider);
  }

  public static ReleaseCalendarRepositoryImpl newInstance(AnimeService animeService) {
    return new ReleaseCalendarRepositoryImpl(animeService);
  }
}
