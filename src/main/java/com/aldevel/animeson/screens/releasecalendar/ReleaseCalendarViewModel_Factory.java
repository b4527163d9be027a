/*
 * Creates ReleaseCalendarViewModel instances for Dagger and fetches a ReleaseCalendarUseCase from
 * the stored provider on every get, then passes it to newInstance.
 */
package com.aldevel.animeson.screens.releasecalendar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseCalendarViewModel_Factory implements Factory<ReleaseCalendarViewModel> {
  private final Provider<ReleaseCalendarUseCase> releaseCalendarUseCaseProvider;

  public ReleaseCalendarViewModel_Factory(
      Provider<ReleaseCalendarUseCase> releaseCalendarUseCaseProvider) {
    this.releaseCalendarUseCaseProvider = releaseCalendarUseCaseProvider;
  }

  @Override
  public ReleaseCalendarViewModel get() {
    // Each call resolves the use case anew, so whether two view models share one use case depends
    // on that provider.
    return newInstance(releaseCalendarUseCaseProvider.get());
  }

  public static ReleaseCalendarViewModel_Factory create(
      Provider<ReleaseCalendarUseCase> releaseCalendarUseCaseProvider) {
    return new ReleaseCalendarViewModel_Factory(releaseCalendarUseCaseProvider);
  }

  /**
   * Static path that bypasses the provider and wraps a use case the caller already has.
   */
  public static ReleaseCalendarViewModel newInstance(
      ReleaseCalendarUseCase releaseCalendarUseCase) {
    return new ReleaseCalendarViewModel(releaseCalendarUseCase);
  }
}
