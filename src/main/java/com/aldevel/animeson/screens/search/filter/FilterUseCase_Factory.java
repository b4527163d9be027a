/*
 * Builds FilterUseCase objects from two providers, one for FilterMapper and one for
 * FilterRepository; get pulls a value from each and newInstance passes them to the constructor
 * mapper first, repository second.
 */
package com.aldevel.animeson.screens.search.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterUseCase_Factory implements Factory<FilterUseCase> {
  private final Provider<FilterMapper> filterMapperProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  /**
   * Provider references are stored as given; nothing is fetched from them until get runs.
   */
  public FilterUseCase_Factory(Provider<FilterMapper> filterMapperProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.filterMapperProvider = filterMapperProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public FilterUseCase get() {
    // Both providers are asked again on every call, so no FilterUseCase is cached here.
    return newInstance(filterMapperProvider.get(), filterRepositoryProvider.get());
  }

  public static FilterUseCase_Factory create(Provider<FilterMapper> filterMapperProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new FilterUseCase_Factory(filterMapperProvider, filterRepositoryProvider);
  }

  public static FilterUseCase newInstance(FilterMapper filterMapper,
      FilterRepository filterRepository) {
    return new FilterUseCase(filterMapper, filterRepository);
  }
}
