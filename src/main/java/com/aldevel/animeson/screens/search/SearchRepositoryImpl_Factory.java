/*
 * Builds SearchRepositoryImpl objects by pulling an AnimeService from the supplied provider each
 * time get is called and passing it to the constructor.
 */
package com.aldevel.animeson.screens.search;

import com.aldevel.animeson.data.network.AnimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<AnimeService> animeServiceProvider;

  public SearchRepositoryImpl_Factory(Provider<AnimeService> animeServiceProvider) {
    this.animeServiceProvider = animeServiceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The provider is queried on every call, so whether instances share one AnimeService depends
    // on how that provider is scoped.
    return newInstance(animeServiceProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<AnimeService> animeServiceProvider) {
    return new SearchRepositoryImpl_Factory(animeServiceProvider);
  }

  public static SearchRepositoryImpl newInstance(AnimeService animeService) {
    return new SearchRepositoryImpl(animeService);
  }
}
