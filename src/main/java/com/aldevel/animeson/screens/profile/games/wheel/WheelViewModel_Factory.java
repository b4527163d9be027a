/*
 * Creates WheelViewModel from a WheelUseCase whose Provider is consulted only inside get().
 * Constructing the factory resolves nothing, so the use case is fetched only when a view model is
 * requested.
 */
package com.aldevel.animeson.screens.profile.games.wheel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WheelViewModel_Factory implements Factory<WheelViewModel> {
  private final Provider<WheelUseCase> wheelUseCaseProvider;

  public WheelViewModel_Factory(Provider<WheelUseCase> wheelUseCaseProvider) {
    this.wheelUseCaseProvider = wheelUseCaseProvider;
  }

  @Override
  public WheelViewModel get() {
    return newInstance(wheelUseCaseProvider.get());
  }

  public static WheelViewModel_Factory create(Provider<WheelUseCase> wheelUseCaseProvider) {
    return new WheelViewModel_Factory(wheelUseCaseProvider);
  }

  /**
   * Direct construction for callers that already have a WheelUseCase.
   */
  public static WheelViewModel newInstance(WheelUseCase wheelUseCase) {
    return new WheelViewModel(wheelUseCase);
  }
}
