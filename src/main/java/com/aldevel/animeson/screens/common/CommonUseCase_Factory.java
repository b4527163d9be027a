/*
 * Creates CommonUseCase by pulling a CommonRepository and a CommonMapper from their Providers on
 * each get() call. create() wraps the two providers in a new factory, and newInstance() builds the
 * use case directly from concrete objects.
 */
package com.aldevel.animeson.screens.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonUseCase_Factory implements Factory<CommonUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<CommonMapper> commonMapperProvider;

  public CommonUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonMapper> commonMapperProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public CommonUseCase get() {
    // Each call yields a new use case; no instance is cached here.
    return newInstance(commonRepositoryProvider.get(), commonMapperProvider.get());
  }

  public static CommonUseCase_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<CommonMapper> commonMapperProvider) {
    return new CommonUseCase_Factory(commonRepositoryProvider, commonMapperProvider);
  }

  public static CommonUseCase newInstance(CommonRepository commonRepository,
      CommonMapper commonMapper) {
    return new CommonUseCase(commonRepository, commonMapper);
  }
}
