/*
 * Supplies a SearchRepository binding: each request takes a SearchRepositoryImpl from the injected
 * provider and passes it through AppModule's provideSearchRepository. The static create builds the
 * factory from a provider, and the static provideSearchRepository runs the same binding when an
 * implementation is already in hand.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.search.SearchRepository;
import com.aldevel.animeson.screens.search.SearchRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<SearchRepositoryImpl> searchRepositoryProvider;

  public AppModule_ProvideSearchRepositoryFactory(
      Provider<SearchRepositoryImpl> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchRepository get() {
    // The provider is asked again on every get, so whether callers share one implementation
    // depends on that provider, not on this class.
    return provideSearchRepository(searchRepositoryProvider.get());
  }

  public static AppModule_ProvideSearchRepositoryFactory create(
      Provider<SearchRepositoryImpl> searchRepositoryProvider) {
    return new AppModule_ProvideSearchRepositoryFactory(searchRepositoryProvider);
  }

  public static SearchRepository provideSearchRepository(SearchRepositoryImpl searchRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // fails here instead of reaching injected classes.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSearchRepository(searchRepository));
  }
}
