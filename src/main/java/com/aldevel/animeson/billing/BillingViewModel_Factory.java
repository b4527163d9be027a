/*
 * Builds BillingViewModel instances for Dagger. The constructor keeps two providers, and get()
 * takes one Application and one CommonUseCase from them and passes both to newInstance.
 * newInstance calls the view model constructor directly, so it also works without any providers.
 */
package com.aldevel.animeson.billing;

import android.app.Application;

import com.aldevel.animeson.screens.common.CommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  public BillingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CommonUseCase> commonUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.commonUseCaseProvider = commonUseCaseProvider;
  }

  @Override
  public BillingViewModel get() {
    // Both providers are asked on every call, so each call yields a new BillingViewModel.
    return newInstance(applicationProvider.get(), commonUseCaseProvider.get());
  }

  /**
   * Wraps the two providers in a new factory.
   */
  public static BillingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CommonUseCase> commonUseCaseProvider) {
    return new BillingViewModel_Factory(applicationProvider, commonUseCaseProvider);
  }

  public static BillingViewModel newInstance(Application application,
      CommonUseCase commonUseCase) {
    return new BillingViewModel(application, commonUseCase);
  }
}
