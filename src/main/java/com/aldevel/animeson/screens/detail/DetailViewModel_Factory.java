/*
 * Builds DetailViewModel from two use cases: DetailUseCase from this package and WatchedUseCase
 * from the profile's watched screen. get() resolves each provider on every call and hands the
 * results to newInstance in that order, so every view model gets new lookups of both dependencies.
 */
package com.aldevel.animeson.screens.detail;

import com.aldevel.animeson.screens.profile.watched.WatchedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<DetailUseCase> detailUseCaseProvider;

  private final Provider<WatchedUseCase> watchedUseCaseProvider;

  public DetailViewModel_Factory(Provider<DetailUseCase> detailUseCaseProvider,
      Provider<WatchedUseCase> watchedUseCaseProvider) {
    this.detailUseCaseProvider = detailUseCaseProvider;
    this.watchedUseCaseProvider = watchedUseCaseProvider;
  }

  @Override
  public DetailViewModel get() {
    // The detail use case comes first and the watched use case second, matching the constructor
    // order.
    return newInstance(detailUseCaseProvider.get(), watchedUseCaseProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<DetailUseCase> detailUseCaseProvider,
      Provider<WatchedUseCase> watchedUseCaseProvider) {
    return new DetailViewModel_Factory(detailUseCaseProvider, watchedUseCaseProvider);
  }

  public static DetailViewModel newInstance(DetailUseCase detailUseCase,
      WatchedUseCase watchedUseCase) {
    return new DetailViewModel(detailUseCase, watchedUseCase);
  }
}
