/*
 * Creates HaremViewModel instances for Dagger and pulls a HaremUseCase from the stored provider on
 * each get call.
 */
package com.aldevel.animeson.screens.profile.harem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaremViewModel_Factory implements Factory<HaremViewModel> {
  private final Provider<HaremUseCase> haremUseCaseProvider;

  public HaremViewModel_Factory(Provider<HaremUseCase> haremUseCaseProvider) {
    this.haremUseCaseProvider = haremUseCaseProvider;
  }

  @Override
  public HaremViewModel get() {
    return newInstance(haremUseCaseProvider.get());
  }

  public static HaremViewModel_Factory create(Provider<HaremUseCase> haremUseCaseProvider) {
    return new HaremViewModel_Factory(haremUseCaseProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a HaremUseCase.
   */
  public static HaremViewModel newInstance(HaremUseCase haremUseCase) {
    return new HaremViewModel(haremUseCase);
  }
}
