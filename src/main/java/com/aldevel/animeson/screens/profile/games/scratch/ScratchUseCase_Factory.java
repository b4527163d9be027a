/*
 * Builds ScratchUseCase from a ScratchRepository and a ScratchMapper, each coming from its own
 * Provider. The constructor only records the providers. Each get() resolves the repository and
 * then the mapper, and passes them to newInstance in that same order.
 */
package com.aldevel.animeson.screens.profile.games.scratch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScratchUseCase_Factory implements Factory<ScratchUseCase> {
  private final Provider<ScratchRepository> scratchRepositoryProvider;

  private final Provider<ScratchMapper> scratchMapperProvider;

  public ScratchUseCase_Factory(Provider<ScratchRepository> scratchRepositoryProvider,
      Provider<ScratchMapper> scratchMapperProvider) {
    this.scratchRepositoryProvider = scratchRepositoryProvider;
    this.scratchMapperProvider = scratchMapperProvider;
  }

  @Override
  public ScratchUseCase get() {
    return newInstance(scratchRepositoryProvider.get(), scratchMapperProvider.get());
  }

  public static ScratchUseCase_Factory create(
      Provider<ScratchRepository> scratchRepositoryProvider,
      Provider<ScratchMapper> scratchMapperProvider) {
    return new ScratchUseCase_Factory(scratchRepositoryProvider, scratchMapperProvider);
  }

  /**
   * Parameter order follows the ScratchUseCase constructor, repository before mapper, and both
   * get() and external callers depend on that order.
   */
  public static ScratchUseCase newInstance(ScratchRepository scratchRepository,
      ScratchMapper scratchMapper) {
    return new ScratchUseCase(scratchRepository, scratchMapper);
  }
}
