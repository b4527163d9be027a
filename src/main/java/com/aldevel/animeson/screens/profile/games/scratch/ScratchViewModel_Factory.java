/*
 * Creates ScratchViewModel from a ScratchUseCase whose Provider is queried only within get().
 * Building this factory resolves nothing, so the use case is obtained only when a view model is
 * requested.
 */
package com.aldevel.animeson.screens.profile.games.scratch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScratchViewModel_Factory implements Factory<ScratchViewModel> {
  private final Provider<ScratchUseCase> scratchUseCaseProvider;

  public ScratchViewModel_Factory(Provider<ScratchUseCase> scratchUseCaseProvider) {
    this.scratchUseCaseProvider = scratchUseCaseProvider;
  }

  @Override
  public ScratchViewModel get() {
    return newInstance(scratchUseCaseProvider.get());
  }

  public static ScratchViewModel_Factory create(
      Provider<ScratchUseCase> scratchUseCaseProvider) {
    return new ScratchViewModel_Factory(scratchUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold a ScratchUseCase.
   */
  public static ScratchViewModel newInstance(ScratchUseCase scratchUseCase) {
    return new ScratchViewModel(scratchUseCase);
  }
}
