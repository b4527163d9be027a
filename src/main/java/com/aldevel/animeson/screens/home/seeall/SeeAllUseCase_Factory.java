/*
 * Builds SeeAllUseCase for Dagger from a SeeAllMapper and a SeeAllRepository, both fetched from
 * stored providers each time get() runs.
 */
package com.aldevel.animeson.screens.home.seeall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeAllUseCase_Factory implements Factory<SeeAllUseCase> {
  private final Provider<SeeAllMapper> seeAllMapperProvider;

  /**
   * Typed to the SeeAllRepository interface, so which implementation arrives depends on the
   * binding elsewhere in the graph.
   */
  private final Provider<SeeAllRepository> seeAllRepositoryProvider;

  public SeeAllUseCase_Factory(Provider<SeeAllMapper> seeAllMapperProvider,
      Provider<SeeAllRepository> seeAllRepositoryProvider) {
    this.seeAllMapperProvider = seeAllMapperProvider;
    this.seeAllRepositoryProvider = seeAllRepositoryProvider;
  }

  @Override
  public SeeAllUseCase get() {
    // Arguments evaluate left to right, so the mapper is fetched first, then the repository.
    return newInstance(seeAllMapperProvider.get(), seeAllRepositoryProvider.get());
  }

  public static SeeAllUseCase_Factory create(Provider<SeeAllMapper> seeAllMapperProvider,
      Provider<SeeAllRepository> seeAllRepositoryProvider) {
    return new SeeAllUseCase_Factory(seeAllMapperProvider, seeAllRepositoryProvider);
  }

  public static SeeAllUseCase newInstance(SeeAllMapper seeAllMapper,
      SeeAllRepository seeAllRepository) {
    return new SeeAllUseCase(seeAllMapper, seeAllRepository);
  }
}
