/*
 * Builds HaremUseCase objects for Dagger from two providers, one for the HaremRepository and one
 * for the HaremMapper. The factory holds only the providers, and each get resolves both and hands
 * them to newInstance, which calls the constructor directly.
 */
package com.aldevel.animeson.screens.profile.harem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaremUseCase_Factory implements Factory<HaremUseCase> {
  private final Provider<HaremRepository> haremRepositoryProvider;

  private final Provider<HaremMapper> haremMapperProvider;

  public HaremUseCase_Factory(Provider<HaremRepository> haremRepositoryProvider,
      Provider<HaremMapper> haremMapperProvider) {
    this.haremRepositoryProvider = haremRepositoryProvider;
    this.haremMapperProvider = haremMapperProvider;
  }

  @Override
  public HaremUseCase get() {
    // The repository is resolved before the mapper, in the constructor's parameter order, and
    // every call yields a new use case.
    return newInstance(haremRepositoryProvider.get(), haremMapperProvider.get());
  }

  public static HaremUseCase_Factory create(Provider<HaremRepository> haremRepositoryProvider,
      Provider<HaremMapper> haremMapperProvider) {
    return new HaremUseCase_Factory(haremRepositoryProvider, haremMapperProvider);
  }

  public static HaremUseCase newInstance(HaremRepository haremRepository,
      HaremMapper haremMapper) {
    return new HaremUseCase(haremRepository, haremMapper);
  }
}
