/*
 * Creates WatchedViewModel instances for Dagger and asks the stored provider for a WatchedUseCase
 * on every get call.
 */
package com.aldevel.animeson.screens.profile.watched;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchedViewModel_Factory implements Factory<WatchedViewModel> {
  private final Provider<WatchedUseCase> watchedUseCaseProvider;

  public WatchedViewModel_Factory(Provider<WatchedUseCase> watchedUseCaseProvider) {
    this.watchedUseCaseProvider = watchedUseCaseProvider;
  }

  @Override
  public WatchedViewModel get() {
    return newInstance(watchedUseCaseProvider.get());
  }

  public static WatchedViewModel_Factory create(
      Provider<WatchedUseCase> watchedUseCaseProvider) {
    return new WatchedViewModel_Factory(watchedUseCaseProvider);
  }

  /**
   * Static path that skips the provider and builds a view model around a use case the caller
   * already holds.
   */
  public static WatchedViewModel newInstance(WatchedUseCase watchedUseCase) {
    return new WatchedViewModel(watchedUseCase);
  }
}
