/*
 * Builds FilterRepositoryImpl objects by taking an AnimeService from the supplied provider on each
 * get call and passing it to the constructor.
 */
package com.aldevel.animeson.screens.search.filter;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepositoryImpl_Factory implements Factory<FilterRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public FilterRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public FilterRepositoryImpl get() {
    return newInstance(animeServiceProvider.get());
  }

  public static FilterRepositoryImpl_Factory create(
      Provider<AnimeService> animeServiceProvider) {
    return new FilterRepositoryImpl_Factory(animeServiceProvider);
  }

  /**
   * Static entry point for callers that already hold an AnimeService; it does no provider lookup
   * and no caching.
   */
  public static FilterRepositoryImpl newInstance(AnimeService animeService) {
    return new FilterRepositoryImpl(animeService);
  }
}
