/*
 * Builds InputValidationAutoViewModel from a SavedStateHandle, a SignUpUseCase and a
 * CommonUseCase, each taken from its own provider. get() resolves all three and passes them to
 * newInstance, which calls the constructor directly, so each get() yields a new view model.
 */
package com.aldevel.animeson.screens.auth;

import androidx.lifecycle.SavedStateHandle;

import com.aldevel.animeson.screens.auth.signup.SignUpUseCase;
import com.aldevel.animeson.screens.common.CommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputValidationAutoViewModel_Factory implements Factory<InputValidationAutoViewModel> {
  /**
   * Source of the per-screen saved state handed to the view model.
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<SignUpUseCase> singUpUseCaseProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  public InputValidationAutoViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<SignUpUseCase> singUpUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider) {
    this.handleProvider = handleProvider;
    this.singUpUseCaseProvider = singUpUseCaseProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
  }

  @Override
  public InputValidationAutoViewModel get() {
    // Providers are queried in constructor parameter order; changing the view model's constructor
    // requires matching changes here, in create and in newInstance.
    return newInstance(handleProvider.get(), singUpUseCaseProvider.get(), commonUseCaseProvider.get());
  }

  public static InputValidationAutoViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<SignUpUseCase> singUpUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider) {
    return new InputValidationAutoViewModel_Factory(handleProvider, singUpUseCaseProvider, commonUseCaseProvider);
  }

  public static InputValidationAutoViewModel newInstance(SavedStateHandle handle,
      SignUpUseCase singUpUseCase, CommonUseCase commonUseCase) {
    // Does no null checks; whatever the caller passes goes straight to the constructor.
    return new InputValidationAutoViewModel(handle, singUpUseCase, commonUseCase);
  }
}
