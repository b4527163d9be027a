/*
 * Builds ReleaseCalendarUseCase objects for Dagger from two providers, one for the
 * ReleaseCalendarRepository and one for the ReleaseCalendarMapper. The factory stores only the
 * providers, and on each get it resolves both and forwards them to newInstance, which calls the
 * constructor directly without keeping the result.
 */
package com.aldevel.animeson.screens.releasecalendar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseCalendarUseCase_Factory implements Factory<ReleaseCalendarUseCase> {
  private final Provider<ReleaseCalendarRepository> releaseCalendarRepositoryProvider;

  private final Provider<ReleaseCalendarMapper> releaseCalendarMapperProvider;

  public ReleaseCalendarUseCase_Factory(
      Provider<ReleaseCalendarRepository> releaseCalendarRepositoryProvider,
      Provider<ReleaseCalendarMapper> releaseCalendarMapperProvider) {
    this.releaseCalendarRepositoryProvider = releaseCalendarRepositoryProvider;
    this.releaseCalendarMapperProvider = releaseCalendarMapperProvider;
  }

  @Override
  public ReleaseCalendarUseCase get() {
    // The repository is resolved before the mapper to match the constructor signature, and a new
    // use case is returned per call.
    return newInstance(releaseCalendarRepositoryProvider.get(), releaseCalendarMapperProvider.get());
  }

  public static ReleaseCalendarUseCase_Factory create(
      Provider<ReleaseCalendarRepository> releaseCalendarRepositoryProvider,
      Provider<ReleaseCalendarMapper> releaseCalendarMapperProvider) {
    return new ReleaseCalendarUseCase_Factory(releaseCalendarRepositoryProvider, releaseCalendarMapperProvider);
  }

  /**
   * Static constructor path that callers can use when they already hold both dependencies and want
   * no provider lookups.
   */
  public static ReleaseCalendarUseCase newInstance(
      ReleaseCalendarRepository releaseCalendarRepository,
      ReleaseCalendarMapper releaseCalendarMapper) {
    return new ReleaseCalendarUseCase(releaseCalendarRepository, releaseCalendarMapper);
  }
}
