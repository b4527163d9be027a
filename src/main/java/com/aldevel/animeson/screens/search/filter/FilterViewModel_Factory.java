/*
 * Creates FilterViewModel objects that depend on both the filter use case and the search use case
 * from the parent search package; get fetches one of each from its providers and passes them to
 * the constructor.
 */
package com.aldevel.animeson.screens.search.filter;

import com.aldevel.animeson.screens.search.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  /**
   * Nothing is resolved at construction; both providers are only read inside get.
   */
  public FilterViewModel_Factory(Provider<FilterUseCase> filterUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider) {
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public FilterViewModel get() {
    // Filter use case comes first and search use case second, matching the constructor's parameter
    // order.
    return newInstance(filterUseCaseProvider.get(), searchUseCaseProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<FilterUseCase> filterUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider) {
    return new FilterViewModel_Factory(filterUseCaseProvider, searchUseCaseProvider);
  }

  public static FilterViewModel newInstance(FilterUseCase filterUseCase,
      SearchUseCase searchUseCase) {
    return new FilterViewModel(filterUseCase, searchUseCase);
  }
}
