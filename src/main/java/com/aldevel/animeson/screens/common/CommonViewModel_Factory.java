/*
 * Produces CommonViewModel from a CommonUseCase provider. get() fetches a use case and delegates
 * to newInstance, so the view model's only dependency comes from whatever binding backs that
 * provider.
 */
package com.aldevel.animeson.screens.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<CommonUseCase> commonUseCaseProvider;

  public CommonViewModel_Factory(Provider<CommonUseCase> commonUseCaseProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
  }

  @Override
  public CommonViewModel get() {
    return newInstance(commonUseCaseProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<CommonUseCase> commonUseCaseProvider) {
    return new CommonViewModel_Factory(commonUseCaseProvider);
  }

  /**
   * Constructs the view model directly, bypassing providers.
   */
  public static CommonViewModel newInstance(CommonUseCase commonUseCase) {
    return new CommonViewModel(commonUseCase);
  }
}
