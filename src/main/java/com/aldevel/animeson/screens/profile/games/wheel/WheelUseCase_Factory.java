/*
 * Builds WheelUseCase from a WheelRepository and a WheelMapper, each supplied by its own Provider.
 * The constructor just keeps the providers. Every get() resolves the repository and then the
 * mapper, and passes them on in that order.
 */
package com.aldevel.animeson.screens.profile.games.wheel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WheelUseCase_Factory implements Factory<WheelUseCase> {
  private final Provider<WheelRepository> wheelRepositoryProvider;

  private final Provider<WheelMapper> wheelMapperProvider;

  public WheelUseCase_Factory(Provider<WheelRepository> wheelRepositoryProvider,
      Provider<WheelMapper> wheelMapperProvider) {
    this.wheelRepositoryProvider = wheelRepositoryProvider;
    this.wheelMapperProvider = wheelMapperProvider;
  }

  @Override
  public WheelUseCase get() {
    return newInstance(wheelRepositoryProvider.get(), wheelMapperProvider.get());
  }

  public static WheelUseCase_Factory create(
      Provider<WheelRepository> wheelRepositoryProvider,
      Provider<WheelMapper> wheelMapperProvider) {
    return new WheelUseCase_Factory(wheelRepositoryProvider, wheelMapperProvider);
  }

  /**
   * Arguments follow the WheelUseCase constructor order, repository then mapper, which get() and
   * outside callers both assume.
   */
  public static WheelUseCase newInstance(WheelRepository wheelRepository,
      WheelMapper wheelMapper) {
    return new WheelUseCase(wheelRepository, wheelMapper);
  }
}
