/*
 * Builds SearchUseCase objects from two providers, one for SearchMapper and one for
 * SearchRepository; get pulls one value from each and hands both to newInstance, which calls the
 * constructor in that fixed argument order.
 */
package com.aldevel.animeson.screens.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<SearchMapper> searchMapperProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchUseCase_Factory(Provider<SearchMapper> searchMapperProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchMapperProvider = searchMapperProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchUseCase get() {
    // Mapper is fetched before repository, and each call asks both providers again rather than
    // caching a built use case.
    return newInstance(searchMapperProvider.get(), searchRepositoryProvider.get());
  }

  public static SearchUseCase_Factory create(Provider<SearchMapper> searchMapperProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchUseCase_Factory(searchMapperProvider, searchRepositoryProvider);
  }

  public static SearchUseCase newInstance(SearchMapper searchMapper,
      SearchRepository searchRepository) {
    return new SearchUseCase(searchMapper, searchRepository);
  }
}
