/*
 * Assembles HomeUseCase from a HomeMapper and a HomeRepository, each drawn from its own provider
 * when get() runs; create() wraps the two providers in a new factory.
 */
package com.aldevel.animeson.screens.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUseCase_Factory implements Factory<HomeUseCase> {
  private final Provider<HomeMapper> homeMapperProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public HomeUseCase_Factory(Provider<HomeMapper> homeMapperProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.homeMapperProvider = homeMapperProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeUseCase get() {
    // Java evaluates arguments left to right, so the mapper is fetched before the repository, and
    // both are fetched anew on each call.
    return newInstance(homeMapperProvider.get(), homeRepositoryProvider.get());
  }

  public static HomeUseCase_Factory create(Provider<HomeMapper> homeMapperProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeUseCase_Factory(homeMapperProvider, homeRepositoryProvider);
  }

  public static HomeUseCase newInstance(HomeMapper homeMapper, HomeRepository homeRepository) {
    return new HomeUseCase(homeMapper, homeRepository);
  }
}
