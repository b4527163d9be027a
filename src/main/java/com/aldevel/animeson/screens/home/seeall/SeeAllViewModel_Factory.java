/*
 * Produces SeeAllViewModel for Dagger, passing in a SeeAllUseCase obtained from the provider each
 * time get() is called.
 */
package com.aldevel.animeson.screens.home.seeall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeAllViewModel_Factory implements Factory<SeeAllViewModel> {
  private final Provider<SeeAllUseCase> seeAllUseCaseProvider;

  public SeeAllViewModel_Factory(Provider<SeeAllUseCase> seeAllUseCaseProvider) {
    this.seeAllUseCaseProvider = seeAllUseCaseProvider;
  }

  @Override
  public SeeAllViewModel get() {
    return newInstance(seeAllUseCaseProvider.get());
  }

  public static SeeAllViewModel_Factory create(Provider<SeeAllUseCase> seeAllUseCaseProvider) {
    return new SeeAllViewModel_Factory(seeAllUseCaseProvider);
  }

  /**
   * Constructs the view model directly from a given use case, with no provider involved.
   */
  public static SeeAllViewModel newInstance(SeeAllUseCase seeAllUseCase) {
    return new SeeAllViewModel(seeAllUseCase);
  }
}
